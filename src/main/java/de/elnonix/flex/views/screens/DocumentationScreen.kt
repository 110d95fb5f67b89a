/*
 * Shows a PDF document screen, fed either by Base64 content or by a URL, with a back app bar, a
 * share action and an error dialog. Each public entry point optionally reports a screen name
 * through TrackScreen, then passes its arguments to one private composable that holds all UI
 * state. That composable gives PDFViewer callbacks that update remembered flags. It also feeds
 * those flags back to PDFViewer as the share and resetError inputs, and PDFViewer's onFileShared
 * and onResetErrorDone callbacks clear them again.
 */
package de.elnonix.flex.views.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.PDFViewer
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.theme.transparent
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.views.extensions.extractPdfFileName
import de.elnonix.funk.R
import java.io.File

@Composable
fun DocumentFromBase64Screen(document: Base64Document) {
    document.screenName?.let { TrackScreen(it) }

    // Base64 source has no URL, so useBytes below always resolves to false for this screen.
    DocumentScreenContent(
        base64 = document.base64,
        isUrl = false,
        fileName = document.fileName,
        title = document.title,
        titleResId = document.titleResId,
        url = null
    )
}

@Composable
fun DocumentFromUrlScreen(document: UrlDocument) {
    document.screenName?.let { TrackScreen(it) }

    // downloadAsBytes only takes effect because url is non-null here; the file name is derived
    // from the URL.
    DocumentScreenContent(
        base64 = null,
        isUrl = document.downloadAsBytes,
        fileName = document.url.extractPdfFileName(),
        title = document.title,
        titleResId = document.titleResId,
        url = document.url
    )
}

@Composable
private fun DocumentScreenContent(
    base64: String?,
    isUrl: Boolean,
    fileName: String?,
    title: String?,
    @StringRes titleResId: Int?,
    url: String?
) {
    // Set once PDFViewer reports a downloaded file; the share button stays disabled while this is
    // null.
    var file: File? by remember { mutableStateOf(null) }
    // Written by onLoading as the negation of the loading flag.
    var shouldShowShare: Boolean by remember { mutableStateOf(false) }
    // Holds the error message text from onError; a non-null value keeps the dialog on screen.
    var errorMessageRes: String? by remember { mutableStateOf(null) }
    // Share request raised by the top bar button and lowered by onFileShared.
    var shouldShowPdf by remember { mutableStateOf(false) }
    // Raised by the dialog's OK and passed as resetError until PDFViewer calls onResetErrorDone.
    var errorDialogShown by remember { mutableStateOf(false) }

    ScreenTemplate(
        content = { paddingValues: PaddingValues ->
            PDFViewer(
                base64 = base64,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(transparent),
                filename = fileName.orEmpty(),
                useBytes = url?.let { isUrl } ?: false,
                onError = { errorMessageRes = it },
                onFileDownloaded = { file = it },
                onFileShared = { shouldShowPdf = false },
                onLoading = { shouldShowShare = !it },
                onResetErrorDone = { errorDialogShown = false },
                resetError = errorDialogShown,
                share = shouldShowPdf,
                url = url
            )

            errorMessageRes?.let {
                // OK does not clear errorMessageRes itself; it only raises the reset flag.
                InfoDialog(
                    message = it,
                    onOkClick = { errorDialogShown = true },
                    title = stringResource(id = R.string.document_screen_error_title))
            }
        },
        topBar = { paddingValues: PaddingValues ->
            BackTopAppBar(
                actions = {
                    IconButton(onClick = { shouldShowPdf = true }, enabled = file != null) { Icon(Icons.Filled.Share, contentDescription = null) }
                },
                contentPadding = paddingValues
            ) {
                // Each non-null title source renders its own Text, so both appear when both are
                // set.
                title?.let { Text(it) }
                titleResId?.let { Text(stringResource(it)) }
            }
        }
    )
}
