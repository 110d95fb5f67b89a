/*
 * Callback with no arguments whose invoke body does nothing.
 */
package de.elnonix.flex.views.screens.selfcare

object TariffChangeLambda5_2 : Function0<Unit> {
  override fun invoke() {
  }
}
