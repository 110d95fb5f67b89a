/*
 * Renders the tariff selection content for preview with the min-price option switched on and no
 * intro message. It uses the same two sample products as PreviewContent and callbacks that do
 * nothing, and it is reached through the previewWithPriceContent lambda.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object PreviewWithPriceContent {
    @Composable
            fun renderPreviewWithPrice() {
                // Unlimited at 0.99 and 1Gb at 0.69 fill the extra services list, and the first
                // one, Unlimited, becomes the selected tariff. The list must not be empty, or
                // first() throws.
                val products = listOf(TariffProductService(name = "Unlimited", price = Price("0.99")), TariffProductService(name = "1Gb", price = Price("0.69")))
                // Compared with PreviewContent, only introMessage, here null, and allowMinPrice,
                // here true, differ. The two previews therefore show the same screen with and
                // without those inputs.
                showTariffSelectionContent(
                    pageTitle = Price("10").formatCurrency(),
                    introMessage = null,
                    useTitleError = false,
                    isDataVolumePending = false,
                    showSuccessForStepper = false,
                    isProvisionOverdue = false,
                    allowMinPrice = true,
                    onToggleMinPrice = PreviewWithPriceOnToggle::onToggle,
                    onNextStep = PreviewWithPriceNoopAction2::onAction,
                    onTariffClick = PreviewWithPriceOnTariffClick::onTariffClick,
                    onIndexTypeChange = PreviewWithPriceOnIndexChange::onIndexChange,
                    onSetExtraChoice = PreviewWithPriceNoopAction5::onAction,
                    onTariffElementClick = PreviewWithPriceOnTariffSelect::onTariffSelect,
                    onExtraProductSelect = PreviewWithPriceOnTariffHighlight::onTariffHighlight,
                    onExtraProductHighlight = PreviewWithPriceOnTariffChoose::onTariffChoose,
                    onRemoveSelectedExtraProduct = PreviewWithPriceNoopAction9::onAction,
                    extraServices = products,
                    selectedTariff = products.first(),
                )
            }
        }
