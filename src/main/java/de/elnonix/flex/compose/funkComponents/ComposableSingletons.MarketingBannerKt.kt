/*
 * One shared composable that shows the marketing banner with ad consent not granted and callbacks
 * that do nothing, so its state stays fixed.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMarketingBannerKt {
    val lambda1: @Composable () -> Unit = {
        MarketingBanner(
            isAdConsentGranted = false,
            onAdConsentGrantedChange = {},
            onAdConsentLinkClick = {}
        )
    }
}
