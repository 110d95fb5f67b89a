/*
 * Renders the tariff-change selection content with two sample tariffs in the picker state for a
 * selected tariff that is neither active nor booked. Every callback is one of the
 * ComposableSingletonsTariffChangeScreenKt7_ objects, each with an empty body, so no interaction
 * has an effect. It is reached through inactiveTariffPreviewLambda, which
 * ComposableSingletonsTariffChangeScreenKt8 wraps in a Surface.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composer
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object ComposableSingletonsTariffChangeScreenKt7 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // The list is the same as in the active preview. first() yields the Unlimited entry at
        // 0.99, which is still passed as activeTariffProductService.
        val inactiveTariff = listOf(
            TariffProductService(
                name = "Unlimited",
                nextPhasePrice = Price("0.99"),
            ),
            TariffProductService(
                name = "1Gb",
                nextPhasePrice = Price("0.69"),
            ),
        )
        // Only tariffPickerState differs from the active variant, so any change in rendering
        // between the two previews comes from that state.
        showTariffChangeSelectionContent(
            customerSegment = "test",
            isAuthenticated = false,
            hasError = false,
            isNPSPromoterSurveyActive = false,
            onCheckedChange = ComposableSingletonsTariffChangeScreenKt7_1,
            onProductOverFlyActionExecute = ComposableSingletonsTariffChangeScreenKt7_2,
            onTariffSelected = ComposableSingletonsTariffChangeScreenKt7_3,
            onItemSelected = ComposableSingletonsTariffChangeScreenKt7_4,
            onTariffClick = ComposableSingletonsTariffChangeScreenKt7_5,
            onClick = ComposableSingletonsTariffChangeScreenKt7_6,
            onTariffLongClick = ComposableSingletonsTariffChangeScreenKt7_7,
            onTariffDetailsClick = ComposableSingletonsTariffChangeScreenKt7_8,
            activeTariffProductService = inactiveTariff.first(),
            tariffProductServices = inactiveTariff,
            tariffPickerState = (TariffPickerState.SELECTED_TARIFF_NOT_ACTIVE_NOR_BOOKED)
        )
    }
}
