/*
 * Renders the tariff-change selection content with two sample tariffs in the picker state for an
 * active selected tariff with no new tariff booked. Each callback is one of the
 * ComposableSingletonsTariffChangeScreenKt5_ objects. It is reached through
 * activeTariffPreviewLambda, which ComposableSingletonsTariffChangeScreenKt6 wraps in a Surface.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composer
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object ComposableSingletonsTariffChangeScreenKt5 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // first() on this two-element list returns the Unlimited entry priced 0.99, so the active
        // tariff is also the first item of the list passed alongside it.
        val activeTariff = listOf(
            TariffProductService(
                name = "Unlimited",
                nextPhasePrice = Price("0.99"),
            ),
            TariffProductService(
                name = "1Gb",
                nextPhasePrice = Price("0.69"),
            ),
        )
        // Authentication, error and survey flags are all false, so this call matches the Kt7
        // variant except for picker state and callback objects.
        showTariffChangeSelectionContent(
            customerSegment = "test",
            isAuthenticated = false,
            hasError = false,
            isNPSPromoterSurveyActive = false,
            onCheckedChange = ComposableSingletonsTariffChangeScreenKt5_1,
            onProductOverFlyActionExecute = ComposableSingletonsTariffChangeScreenKt5_2,
            onTariffSelected = ComposableSingletonsTariffChangeScreenKt5_3,
            onItemSelected = ComposableSingletonsTariffChangeScreenKt5_4,
            onTariffClick = ComposableSingletonsTariffChangeScreenKt5_5,
            onClick = ComposableSingletonsTariffChangeScreenKt5_6,
            onTariffLongClick = ComposableSingletonsTariffChangeScreenKt5_7,
            onTariffDetailsClick = ComposableSingletonsTariffChangeScreenKt5_8,
            activeTariffProductService = activeTariff.first(),
            tariffProductServices = activeTariff,
            tariffPickerState = (TariffPickerState.SELECTED_TARIFF_ACTIVE_NO_NEW_TARIFF_BOOKED)
        )
    }
}
