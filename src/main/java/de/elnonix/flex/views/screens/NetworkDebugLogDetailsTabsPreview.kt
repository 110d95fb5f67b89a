/*
 * Renders the log details screen with the first tab selected, fixed sample request and response
 * text, and callbacks that do nothing.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

@Composable
private fun NetworkDebugLogDetailsTabsPreview() {
    // Titles keep DetailsTab's declaration order, so selected index 0 picks the first declared
    // tab.
    val titles = DetailsTab.values().toList().map { it.title }
    showNetworkDebugLogDetailsContent(
        onResult = {},
        onError = {},
        onBackClick = {},
        selectedTabIndex = 0,
        tabTitles = titles,
        requestContent = "{\n" +
            "                \"customerProductID\": \"00000000-0000-0000-0000-000000000000\",\n" +
            "                \"includeDelivery\": false,\n" +
            "                \"includeTracking\": false,\n" +
            "                \"includeDataUsage\": true\n" +
            "            }",
        responseContent = "MobileCustomerProduct",
    )
}
