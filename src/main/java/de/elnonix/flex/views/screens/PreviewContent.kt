/*
 * Renders the tariff selection content with fixed sample data and callbacks that do nothing, so it
 * can be shown in a preview. It is reached through the previewContent lambda.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object PreviewContent {
    @Composable
            fun renderPreview() {
                // Two sample products, Unlimited at 0.99 and 1Gb at 0.69, serve both as the extra
                // services list and, through first(), as the selected tariff. first() throws on an
                // empty list, so this list must keep at least one entry.
                val products = listOf(TariffProductService(name = "Unlimited", price = Price("0.99")), TariffProductService(name = "1Gb", price = Price("0.69")))
                // The page title is a Price of 10 turned into text by formatCurrency, and every
                // flag is false, including allowMinPrice, so this preview shows the screen with
                // all of those options off.
                showTariffSelectionContent(
                    pageTitle = Price("10").formatCurrency(),
                    introMessage = "test",
                    useTitleError = false,
                    isDataVolumePending = false,
                    showSuccessForStepper = false,
                    isProvisionOverdue = false,
                    allowMinPrice = false,
                    onToggleMinPrice = PreviewOnCheckedChange::onCheckedChange,
                    onNextStep = PreviewNoopAction2::onAction,
                    onTariffClick = PreviewOnTariffSelected::onTariffSelected,
                    onIndexTypeChange = PreviewOnIndexedItem::onIndexedItem,
                    onSetExtraChoice = PreviewNoopAction5::onAction,
                    onTariffElementClick = PreviewOnTariffSelectedAlt::onTariffSelected,
                    onExtraProductSelect = PreviewOnProductSelect::onProductSelect,
                    onExtraProductHighlight = PreviewOnProductClick::onProductClick,
                    onRemoveSelectedExtraProduct = PreviewNoopAction9::onAction,
                    extraServices = products,
                    selectedTariff = products.first(),
                )
            }
        }
