/*
 * Shows the ad-consent screen: the public entry calls TrackScreen with ScreenName.adConsent, then
 * renders ScreenTemplate with the top bar and body taken from AdConsentScreenLambdas. The preview
 * wraps the screen in AppTheme.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName

@Composable
fun AdConsentScreen() {
    TrackScreen(ScreenName.adConsent)
    AdConsentScreenContent()
}

@Composable
private fun AdConsentScreenContent() {
    ScreenTemplate(topBar = AdConsentScreenLambdas.appBarLambda, content = AdConsentScreenLambdas.screenLambda)
}

@Preview
@Composable
private fun AdConsentScreenPreview() {
    AppTheme {
        AdConsentScreen()
    }
}
