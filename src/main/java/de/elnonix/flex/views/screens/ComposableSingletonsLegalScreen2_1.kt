/*
 * Supplies a shared callback with no arguments; calling it does nothing.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_1 : Function0<Unit> {
  override fun invoke() {}
}
