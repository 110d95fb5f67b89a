/*
 * Callback that receives a service index and pincode and ignores both.
 */
package de.elnonix.flex.views.screens.selfcare

object TariffChangeLambda5_4 : Function2<Int, String, Unit> {
  override fun invoke(serviceIndex: Int, pincode: String) {
  }
}
