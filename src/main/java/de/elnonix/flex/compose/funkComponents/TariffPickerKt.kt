/*
 * Renders a tariff chooser: a horizontal switch over the given tariffs, followed by a detail
 * section for the tariff currently selected. State is hoisted, so the caller owns the selection
 * and gets picks and detail-link clicks back through its two callbacks. The single highlighted
 * flag locks interaction, turning off the switch and the details link, and drops the price and fee
 * to smaller text styles. With no selection, only the switch is drawn.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.captionStyle
import de.elnonix.flex.compose.theme.subtitleStyle
import de.elnonix.flex.compose.theme.titleStyle
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.funk.R

/**
 * Stateless; recomposes from tariffs and selectedTariff, so the caller must feed the chosen tariff
 * back in for the detail section to change.
 */
@Composable
fun TariffPicker(
    modifier: Modifier = Modifier,
    fee: String? = null,
    highlighted: Boolean = false,
    onSelectNewTariff: (TariffProductService) -> Unit,
    onShowTariffDetailsClick: (TariffProductService) -> Unit,
    tariffs: List<TariffProductService>,
    selectedTariff: TariffProductService?,
) {
    Column(
        modifier = modifier,
    ) {
        // Each tariff's name is its label; the chosen item is passed straight to onSelectNewTariff
        // without being stored here.
        HorizontalSwitch(
            modifier = Modifier.padding(top = LocalAppDimens.current.sectionSpacing),
            enabled = !highlighted,
            items = tariffs,
            selected = selectedTariff,
            label = { it.name },
            onSelectionChange = onSelectNewTariff,
        )

        // The whole detail section depends on a selection; inside this block selectedTariff is
        // smart-cast to non-null, which the price lookup and the click lambda rely on.
        if (selectedTariff != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.sectionSpacing),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_tariff_feature_phone),
                    contentDescription = "Phone Image",
                    contentScale = ContentScale.Fit,
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_tariff_feature_lte),
                    contentDescription = "LTE Image",
                    contentScale = ContentScale.Fit,
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_tariff_feature_daily),
                    contentDescription = "Feature daily Image",
                    contentScale = ContentScale.Fit,
                )
            }
            // Captions are laid out with the same SpaceBetween spacing as the icon row, so each
            // caption sits under its icon only while both rows keep three children in the same
            // order.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.itemSpacing),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(id = R.string.tariff_feature_phone),
                    style = captionStyle,
                )
                Text(
                    text = stringResource(id = R.string.tariff_feature_lte),
                    style = captionStyle,
                )
                Text(
                    text = stringResource(id = R.string.tariff_feature_daily),
                    style = captionStyle,
                )
            }
            gradientDivider(modifier = Modifier.padding(top = LocalAppDimens.current.sectionSpacing))
            val priceModifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.itemSpacing)
            // Highlighted mode uses the smaller subtitle style in place of the title style.
            val priceStyle = if (highlighted) subtitleStyle else titleStyle
            // The localized string is used as a format pattern and gets the tariff price after
            // formatCurrency; the pattern must expect exactly one string argument.
            Text(
                text = String.format(
                    stringResource(id = R.string.tariff_selection_price),
                    selectedTariff.price.formatCurrency(),
                ),
                style = priceStyle,
                modifier = priceModifier,
                textAlign = TextAlign.Center,
            )
            // Blank or null fees are skipped altogether, so an empty string never fills the fee
            // pattern.
            if (!fee.isNullOrEmpty()) {
                val feeModifier = Modifier.fillMaxWidth()
                // The fee style follows the same rule as the price: caption when highlighted,
                // body1 otherwise.
                val feeStyle =
                    if (highlighted) captionStyle else MaterialTheme.typography.body1
                Text(
                    text = String.format(
                        stringResource(id = R.string.tariff_selection_fee),
                        fee
                    ),
                    style = feeStyle,
                    modifier = feeModifier,
                    textAlign = TextAlign.Center,
                )
            }
            // The link is disabled in two places, the clickable modifier and TextLinkStyle's
            // enabled flag, and both read !highlighted; if one changes without the other, the
            // link's look stops matching its behaviour.
            TextLinkStyle(
                text = stringResource(id = R.string.tariff_selection_tariff_details),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(enabled = !highlighted) {
                        onShowTariffDetailsClick(selectedTariff)
                    },
                enabled = !highlighted,
            )
        }
    }
}

/**
 * With an empty list and no selection, this preview shows only the switch and none of the detail
 * section.
 */
@Preview
@Composable
private fun TariffPickerPreview() {
    AppTheme {
        TariffPicker(
            tariffs = emptyList(),
            selectedTariff = null,
            onSelectNewTariff = {},
            onShowTariffDetailsClick = {},
        )
    }
}
