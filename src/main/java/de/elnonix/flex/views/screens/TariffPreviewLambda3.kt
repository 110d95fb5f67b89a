/*
 * Renders the tariff content with a fixed two-tariff list, loading finished and the current tariff
 * marked as loaded.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

/**
 * The current tariff is taken with list.first(), so the list must stay non-empty. Every navigation
 * callback does nothing, and both error texts are empty.
 */
internal val TariffPreviewLambda3: @Composable () -> Unit = {
	val list = listOf(
		TariffProductService(
			data = "Unlimited",
			price = Price("0.99"),
		),
		TariffProductService(
			data = "1Gb",
			price = Price("0.69"),
		)
	)
	showTariffContent(
		navigateToAvailableTariffsOverview = {},
		navigateToConfirmation = {},
		navigateToChangeDataPin = {},
		navigateToTariffPreviewError = {},
		navigateToContactSupport = {},
		navigateBack = {},
		currentTariff = list.first(),
		availableTariffs = list,
		isLoading = false,
		isCurrentTariffLoaded = true,
		tariffPreviewErrorTitle = "",
		tariffPreviewErrorMessage = "",
	)
}
