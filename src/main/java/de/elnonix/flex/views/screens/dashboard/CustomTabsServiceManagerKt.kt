/*
 * Gives a composable a callback that opens one URL in a Custom Tab. It keeps a
 * CustomTabsServiceManager for that URL and context across recompositions and unbinds it when
 * either changes or the caller leaves composition.
 */
package de.elnonix.flex.views.screens.dashboard

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlin.collections.listOfNotNull

@Composable
fun rememberOpenCustomTab(url: String): () -> Unit {
    val context = LocalContext.current
    val customTabsServiceManager = remember(url, context) {
        CustomTabsServiceManager(
            context = context,
            urisToLaunch = listOfNotNull(
                try {
                    // If parsing throws, the list is empty and the manager sends no prefetch hint.
                    Uri.parse(url)
                } catch (exception: Exception) {
                    null
                }
            )
        )
    }
    // The old manager's binding is released when it is replaced or the caller leaves composition.
    DisposableEffect(customTabsServiceManager) {
        onDispose { customTabsServiceManager.unbind() }
    }
    // Remembered per manager, so callers get the same lambda until the URL or context changes.
    return remember(customTabsServiceManager) { { customTabsServiceManager.openUrl(url) } }
}
