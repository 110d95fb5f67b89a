/*
 * Shows a URL document in an embedded web view under a back-arrow top bar with a share action.
 * Callbacks from the web view write into remembered state, which the top bar title, its loading
 * flag and an error dialog read on recomposition. The title prefers the document's own title, then
 * its string resource, then the page title reported by the web view. Any reported error opens a
 * dialog whose OK navigates back.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.webViewComponent
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.views.extensions.shareText
import de.elnonix.funk.R

@Composable
fun WebViewScreen(
    document: UrlDocument
) {
    // Set only through onMenuStateChanged and shown as the top bar's isLoading flag.
    val webViewOverflowMenuExpanded = remember { mutableStateOf(false) }
    // Null means no error; once set it is never cleared here, so the dialog stays until the screen
    // is left.
    val error: MutableState<String?> = remember { mutableStateOf(null) }
    // Starts empty, so the fallback title is blank until the web view reports one.
    val webTitle: MutableState<String> = remember { mutableStateOf("") }

    // Read here during composition because the plain onClick and onOkClick lambdas cannot read
    // composition locals themselves.
    val navigationAccess = LocalNavigationAccess.current
    val context = LocalContext.current
    // The content padding passed in as `it` goes to the web view so the page sits below the top
    // bar.
    ScreenTemplate(
        topBar = { paddingValues ->
            BackTopAppBar(
                title = {
                    Text(text =
                        document.title
                            ?: document.titleResId?.let { stringResource(id = it) }
                            ?: webTitle.value
                    )
                },
                actions = {
                    IconButton(
                        content = { Icon(imageVector = Icons.Filled.Share, contentDescription = null) },
                        onClick = { context.shareText(document.url) },
                    )
                },
                contentPadding = paddingValues,
                isLoading = webViewOverflowMenuExpanded.value
            )
        },
        content = {
            webViewComponent(
                url = document.url,
                onPageTitleChanged = { webTitle.value = it },
                onError = { error.value = it },
                onMenuStateChanged = { webViewOverflowMenuExpanded.value = it },
                progressLoadingColor = MaterialTheme.colors.secondary,
                padding = it
            )
            error.value?.let { message ->
                InfoDialog(
                    title = stringResource(id = R.string.document_screen_error_title),
                    message = message,
                    onOkClick = { navigationAccess.goBack() }
                )
            }
        }
    )
}
