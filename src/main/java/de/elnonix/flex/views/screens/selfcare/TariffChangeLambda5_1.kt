/*
 * Callback that receives the confirmed flag and does nothing with it.
 */
package de.elnonix.flex.views.screens.selfcare

object TariffChangeLambda5_1 : Function1<Boolean, Unit> {
  override fun invoke(contractStatementConfirmed: Boolean) {
  }
}
