/*
 * Lays out a tariff booking section: a full-width gradient button that triggers the booking,
 * followed by two centered text links for revocation and legal information. The single isBusy flag
 * drives the whole section: it goes to the button and disables both links, so nothing can be
 * tapped while work is in progress. A preview wraps the section in the app theme with placeholder
 * text and empty handlers.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

@Composable
@Suppress("LongParameterList")
fun BookTariff(
    modifier: Modifier = Modifier,
    buttonText: String,
    enabled: Boolean = true,
    isBusy: Boolean,
    onButtonClick: () -> Unit,
    onLegalInfoClick: () -> Unit,
    onRevocationClick: () -> Unit,
    showPayPalLogo: Boolean = false,
) {


    Column(
        modifier = modifier
            .padding(
                top = LocalAppDimens.current.sectionSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GradientGlowButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalAppDimens.current.itemSpacing
                ),
            isBusy = isBusy,
            isEnabled = enabled,
            text = buttonText,
            iconRes = if (showPayPalLogo) R.drawable.ic_paypal_logo else null,
            onClick = onButtonClick,
        )

        // Both the clickable modifier and the link's enabled flag take !isBusy, so the link looks
        // and acts disabled at the same time. The caller's enabled parameter does not affect the
        // links.
        TextLinkStyle(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(enabled = !isBusy, onClick = { onRevocationClick() }),
            enabled = !isBusy,
            text = stringResource(R.string.tariff_selection_revocation),
        )

        TextLinkStyle(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(enabled = !isBusy, onClick = { onLegalInfoClick() }),
            enabled = !isBusy,
            text = stringResource(R.string.tariff_selection_legal),
        )
    }
}


@Preview
@Composable
private fun BookTariffPreview() {
    AppTheme {
        BookTariff(
            buttonText = "ButtonText",
            isBusy = false,
            onButtonClick = {},
            onLegalInfoClick = {},
            onRevocationClick = {}
        )
    }
}
