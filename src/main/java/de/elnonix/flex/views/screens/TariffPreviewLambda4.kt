/*
 * Renders the tariff content with the same two-tariff list, but marks the current tariff as not
 * loaded and sets a German error title and message.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

/**
 * isCurrentTariffLoaded is false here, yet list.first() is still passed as the current tariff. All
 * navigation callbacks have empty bodies.
 */
internal val TariffPreviewLambda4: @Composable () -> Unit = {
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
		isCurrentTariffLoaded = false,
		tariffPreviewErrorTitle = "Wir sind bald wieder da",
		tariffPreviewErrorMessage = "Leider haben wir gerade Wartungsarbeiten und eine Registrierung ist nicht möglich.",
	)
}
