/*
 * Callback that receives a target tariff product service and ignores it entirely.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.models.customer.product_services.TariffProductService

object TariffChangeLambda5_3 : Function1<TariffProductService, Unit> {
  override fun invoke(target: TariffProductService) {
  }
}
