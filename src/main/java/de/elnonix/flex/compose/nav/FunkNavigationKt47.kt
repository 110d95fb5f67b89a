/*
 * Composable lambda that passes the UrlDocument it receives straight to WebViewScreen, unchanged.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.flex.views.screens.WebViewScreen

val showWebView: @Composable (UrlDocument) -> Unit = { document ->
    WebViewScreen(document)
}
