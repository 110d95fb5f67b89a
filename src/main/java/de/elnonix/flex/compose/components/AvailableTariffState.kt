/*
 * Holds the full and a second tariff list, an optional pause tariff, and loading, error and reload
 * state.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.customer.product_services.TariffProductService

data class AvailableTariffState(
    val allTariffs: List<TariffProductService>,
    val tariffs: List<TariffProductService>,
    val pauseTariff: TariffProductService?,
    val isLoading: Boolean,
    val error: Exception?,
    val onReload: () -> Unit
)
