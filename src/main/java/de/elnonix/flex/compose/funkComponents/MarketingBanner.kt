/*
 * Renders an ad consent control: a labeled switch bound to the caller's consent flag, followed by
 * a centered link to the consent details. The composable holds no state of its own. The caller
 * owns isAdConsentGranted and must update it from onAdConsentGrantedChange, or the switch will not
 * move.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

/**
 * Ad consent switch followed by a link to the consent details.
 */
@Composable
fun MarketingBanner(
    modifier: Modifier = Modifier,
    isAdConsentGranted: Boolean,
    onAdConsentGrantedChange: (Boolean) -> Unit,
    onAdConsentLinkClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LabelSwitch(
            text = stringResource(R.string.marketing_banner_consent_text),
            style = MaterialTheme.typography.body1,
            checked = isAdConsentGranted,
            onCheckedChange = onAdConsentGrantedChange
        )

        // align overrides the column's Start alignment for this child only. Because clickable
        // comes after both paddings in the chain, only the text area inside the padding responds
        // to taps.
        TextLinkStyle(
            text = stringResource(R.string.marketing_banner_ad_consent_link),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = LocalAppDimens.current.topPadding)
                .padding(horizontal = LocalAppDimens.current.defaultPadding)
                .clickable { onAdConsentLinkClick() }
        )
    }
}

@Preview
@Composable
private fun MarketingBannerPreview() {
    // Shows the granted state inside AppTheme, using no-op callbacks.
    AppTheme {
        MarketingBanner(
            isAdConsentGranted = true,
            onAdConsentGrantedChange = {},
            onAdConsentLinkClick = {}
        )
    }
}
