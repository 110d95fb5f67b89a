/*
 * Hosts an Android WebView inside Compose through AndroidView. The factory creates the WebView
 * once, installs a WebViewClient and starts the first load; the update block reloads only when the
 * WebView's current URL differs from url. The client's page callbacks set a remembered loading
 * flag, which decides whether the progress bar is drawn, and pass the same flag to
 * onMenuStateChanged.
 */
package de.elnonix.flex.compose.components

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the page at [url] in a WebView, with a progress bar while it loads. The page's title,
 * errors of the page itself (not of its parts) and the loading state are reported upwards; the
 * loading state goes to [onMenuStateChanged], which the screens use for their top bar.
 */
@Composable
fun webViewComponent(
    url: String,
    onPageTitleChanged: (String) -> Unit = {},
    onError: (String?) -> Unit = {},
    onMenuStateChanged: (Boolean) -> Unit = {},
    progressLoadingColor: Color,
    padding: PaddingValues,
) {
    // Starts as true so the bar shows before the first onPageStarted arrives.
    var loading by remember { mutableStateOf(true) }
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // The client is set before loadUrl so the first page's callbacks reach it. It
                    // captures the callbacks from the first composition, so lambdas passed in
                    // later recompositions are not picked up.
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                            loading = true
                            onMenuStateChanged(true)
                        }

                        override fun onPageFinished(view: WebView, url: String?) {
                            loading = false
                            onMenuStateChanged(false)
                            // When the page has no title, onPageTitleChanged is not called.
                            view.title?.let(onPageTitleChanged)
                        }

                        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                            // Errors from subresources such as images or scripts are ignored. The
                            // description can be null, and onError then receives null.
                            if (request.isForMainFrame) onError(error.description?.toString())
                        }
                    }
                    loadUrl(url)
                }
            },
            update = { if (it.url != url) it.loadUrl(url) }
        )
        // Box draws later children on top and aligns them to the top start, so the bar sits over
        // the top edge of the page.
        if (loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = progressLoadingColor)
        }
    }
}
