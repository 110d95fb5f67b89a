/*
 * Shows a legal-documents screen with one tab per configured document, rendering the selected one
 * as a web page or a PDF, with a share action and an error dialog. LegalScreen owns all the state
 * (selected tab, downloaded PDF file, loading flags, error text, share request) and passes it to
 * the stateless LegalScreenContent, which reports changes back through callbacks. The top bar's
 * loading indicator is derived from the PDF loading state and the web view's menu-state flag, and
 * is hidden once an error is set. Share opens non-PDF tabs in a custom tab, while PDF tabs raise a
 * request that the PDF viewer carries out and clears through its shared callback.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.PDFViewer
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TabBar
import de.elnonix.flex.compose.components.webViewComponent
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.labelStyle
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.views.extensions.extractPdfFileName
import de.elnonix.flex.views.extensions.openInCustomTab
import de.elnonix.funk.R
import java.io.File

@Composable
fun LegalScreen() {
    val navigation = LocalNavigationAccess.current

    // Each value is paired with its title resource and numbered in list order, so index 0 is the
    // imprint, 1 the terms and 2 the privacy tab; selectedIndex always indexes into this list.
    val tabs by rememberFeature {
        listOf(
            legalEnabledImprint to R.string.legal_imprint,
            legalTerms to R.string.legal_terms,
            legalPrivacy to R.string.legal_privacy
        ).mapIndexed { index, (flag, labelRes) ->
            Tab(index = index, url = flag, titleResId = labelRes)
        }
    }

    // Set by the web view's onMenuStateChanged callback and used only to derive isLoading.
    var flag by remember { mutableStateOf(false) }
    // Filled by the PDF viewer once its download finishes; it only gates whether the share button
    // is enabled.
    var selectedFile by remember { mutableStateOf<File?>(null) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var pdfLoading by remember { mutableStateOf(false) }
    var selectedIndex by remember { mutableStateOf(0) }
    // Passed to PDFViewer as its share request; share sets it to true on a PDF tab, and the
    // viewer's onFileShared callback sets it back to false.
    var dialogVisible by remember { mutableStateOf(false) }
    // Any error hides the indicator: with pdfLoading true and no error this is true, but once
    // errorMessage is non-null it is false whatever the other flags say.
    val isLoading = errorMessage == null && (pdfLoading || flag)
    val context = LocalContext.current

    // Every tab is tracked under this one screen name.
    TrackScreen(ScreenName.imprint)

    LegalScreenContent(
        errorMessage = errorMessage,
        // A PDF tab can only be shared once its file has been loaded
        shareEnabled = tabs.getOrNull(selectedIndex)?.let { tab ->
            val isPdf = tab.isPdf
            // Non-PDF tabs are always shareable, and when no tab exists at selectedIndex the elvis
            // below falls back to true.
            !isPdf || selectedFile != null
        } ?: true,
        isLoading = isLoading,
        onBackClick = { navigation.advanceFlow() },
        onFlagChange = { flag = it },
        onWebViewError = { errorMessage = it },
        onPdfError = { errorMessage = it },
        onPdfLoadingChange = { pdfLoading = it },
        onFileChange = { selectedFile = it },
        onTabChange = { selectedIndex = it },
        onPdfDialogDismiss = { dialogVisible = false },
        onShareClick = {
            val tab = tabs.getOrNull(selectedIndex) ?: return@LegalScreenContent
            if (tab.isPdf) {
                // The PDF is not shared here; the flag is handed to PDFViewer, which performs the
                // share.
                dialogVisible = true
            } else {
                // Web and HTML documents are shared by opening their URL outside the app in a
                // custom tab.
                context.openInCustomTab(tab.url)
            }
        },
        selectedIndex = selectedIndex,
        dialogVisible = dialogVisible,
        tabs = tabs
    )
}

/**
 * Stateless: it reads only its parameters and reports every user action or viewer event through
 * the matching callback.
 */
@Composable
private fun LegalScreenContent(
    errorMessage: String?,
    shareEnabled: Boolean,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onFlagChange: (Boolean) -> Unit,
    onWebViewError: (String?) -> Unit,
    onPdfError: (String?) -> Unit,
    onPdfLoadingChange: (Boolean) -> Unit,
    onFileChange: (File) -> Unit,
    onTabChange: (Int) -> Unit,
    onPdfDialogDismiss: () -> Unit,
    onShareClick: () -> Unit,
    selectedIndex: Int,
    dialogVisible: Boolean,
    tabs: List<Tab>
) {
    ScreenTemplate(
        content = { innerPadding ->
            Column {
                // With a single tab, the document is shown directly without a tab bar. TabBar only
                // receives the starting index, and later clicks reach the caller through
                // onTabChange.
                if (tabs.size > 1) {
                    TabBar(
                        initialIndex = selectedIndex,
                        tabList = tabs.map { stringResource(id = it.titleResId) },
                        onTabClick = onTabChange,
                        style = labelStyle
                    )
                }

                // An empty list or an out-of-range index renders no document at all.
                tabs.getOrNull(selectedIndex)?.apply {
                    // The first matching branch wins, in the order web page, PDF, HTML; a tab that
                    // matches none of them shows nothing.
                    when {
                        isWebPage -> {
                            webViewComponent(
                                url = url,
                                padding = innerPadding,
                                progressLoadingColor = MaterialTheme.colors.primary,
                                onMenuStateChanged = onFlagChange,
                                onError = onWebViewError
                            )
                        }
                        isPdf -> {
                            // The PDF is loaded from its URL rather than from bytes or base64, and
                            // the file name is derived from that URL.
                            PDFViewer(
                                url = url,
                                base64 = null,
                                filename = url.extractPdfFileName(),
                                useBytes = false,
                                onError = onPdfError,
                                onFileDownloaded = onFileChange,
                                onFileShared = onPdfDialogDismiss,
                                onLoading = onPdfLoadingChange,
                                onResetErrorDone = {},
                                resetError = false,
                                share = dialogVisible,
                                padding = innerPadding
                            )
                        }
                        isHtml -> {
                            webViewComponent(
                                url = url,
                                padding = innerPadding,
                                progressLoadingColor = MaterialTheme.colors.primary,
                                onMenuStateChanged = onFlagChange,
                                onError = onWebViewError
                            )
                        }
                    }
                }
            }

            // Confirming the error dialog leaves the screen
            errorMessage?.let { message ->
                InfoDialog(
                    message = message,
                    title = stringResource(id = R.string.document_screen_error_title),
                    onOkClick = onBackClick
                )
            }
        },
        topBar = { innerPadding ->
            BackTopAppBar(
                contentPadding = innerPadding,
                actions = {
                    IconButton(onClick = onShareClick, enabled = shareEnabled) {
                        // The tint is dimmed to the disabled alpha so the icon visibly follows the
                        // button's enabled state.
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = stringResource(id = R.string.action_bar_action_button),
                            tint = if (shareEnabled) {
                                MaterialTheme.colors.onPrimary
                            } else {
                                MaterialTheme.colors.onPrimary.copy(alpha = ContentAlpha.disabled)
                            }
                        )
                    }
                },
                isLoading = isLoading,
                title = {
                    Text(text = stringResource(id = R.string.legal_title))
                }
            )
        }
    )
}

/**
 * Uses an empty tab list, so only the top bar with an enabled share button is drawn, with no tab
 * bar and no document.
 */
@Composable
@Preview
private fun LegalScreenContentPreview() {
    AppTheme {
        LegalScreenContent(
            errorMessage = null,
            shareEnabled = true,
            isLoading = false,
            onBackClick = {},
            onFlagChange = {},
            onWebViewError = {},
            onPdfError = {},
            onPdfLoadingChange = {},
            onFileChange = {},
            onTabChange = {},
            onPdfDialogDismiss = {},
            onShareClick = {},
            selectedIndex = 0,
            dialogVisible = false,
            tabs = emptyList()
        )
    }
}
