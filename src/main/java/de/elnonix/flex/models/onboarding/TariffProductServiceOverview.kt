/*
 * Pairs a tariff product service with a fee, which may be null.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

data class TariffProductServiceOverview(var tariffProductService: TariffProductService, var fee: Price?)
