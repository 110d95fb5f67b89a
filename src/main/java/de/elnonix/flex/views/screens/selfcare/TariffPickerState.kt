/*
 * Maps a selected tariff, compared by id with the active tariff and the booked future tariff, to
 * one of five picker states. determineState tests its branches in order and returns the first one
 * that matches, and a null selection always gives NOT_SET.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.models.customer.product_services.TariffProductService

enum class TariffPickerState {
    SELECTED_TARIFF_ACTIVE_NO_NEW_TARIFF_BOOKED,
    SELECTED_TARIFF_ACTIVE_DIFFERENT_TARIFF_BOOKED,
    SELECTED_TARIFF_NOT_ACTIVE_NOR_BOOKED,
    SELECTED_TARIFF_NOT_ACTIVE_BUT_BOOKED,
    NOT_SET;

    companion object {
        fun determineState(
            selectedTariff: TariffProductService?,
            activeTariff: TariffProductService?,
            futureTariff: TariffProductService?
        ): TariffPickerState {
            return when {
                selectedTariff == null -> {
                    NOT_SET
                }

                activeTariff != null && (selectedTariff.id == activeTariff.id) && futureTariff == null -> {
                    SELECTED_TARIFF_ACTIVE_NO_NEW_TARIFF_BOOKED
                }

                // If the future tariff has the same id as the active one, this state still wins,
                // because the active checks run before the future check.
                activeTariff != null && (selectedTariff.id == activeTariff.id) && futureTariff != null -> {
                    SELECTED_TARIFF_ACTIVE_DIFFERENT_TARIFF_BOOKED
                }

                futureTariff != null && (selectedTariff.id == futureTariff.id) -> {
                    SELECTED_TARIFF_NOT_ACTIVE_BUT_BOOKED
                }

                else -> {
                    SELECTED_TARIFF_NOT_ACTIVE_NOR_BOOKED
                }
            }
        }
    }
}
