/*
 * Holds one composable lambda that builds two TariffProductService values and shows TariffPicker
 * with both, marking the first as the current tariff.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

object TariffPickerSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        val tariff0 =
                TariffProductService(name = "Unlimited", price = Price("0.99"))
        val tariff1 =
                TariffProductService(name = "1Gb", price = Price("0.69"))
        // Both callbacks are empty, so picking or closing changes nothing here.
        TariffPicker(
            onClicked = {
            },
            onClose = {
            },
            allTariffs = listOf(tariff0, tariff1),
            currentTariff = tariff0
        )
    }
}
