/*
 * Callback taking a TariffProductService that ignores its argument entirely.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal val TariffSelectionOnTariffSelected: (TariffProductService) -> Unit = {}
