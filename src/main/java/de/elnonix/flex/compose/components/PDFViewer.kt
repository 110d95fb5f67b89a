/*
 * Shows a PDF on a Compose screen by hosting the PDFView widget. Loading, error, file and share
 * state live in a PdfViewModel supplied by Koin. On first composition the code decodes inline
 * base64 or asks the view model to download from url, writing the result under the app cache
 * directory. The view model's LiveData values are observed as Compose state, and separate
 * LaunchedEffect blocks pass each change on to the caller's callbacks. Sharing and error reset
 * follow the caller's share and resetError flags.
 */
package de.elnonix.flex.compose.components

import android.util.Base64
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import de.elnonix.flex.viewmodels.PdfViewModel
import de.elnonix.flex.views.extensions.sharePdf
import java.io.File
import org.koin.androidx.compose.getViewModel

@Composable
fun PDFViewer(
    base64: String?,
    modifier: Modifier = Modifier,
    filename: String,
    useBytes: Boolean,
    onError: (String?) -> Unit,
    onFileDownloaded: (File) -> Unit,
    onFileShared: () -> Unit,
    onLoading: (Boolean) -> Unit,
    onResetErrorDone: () -> Unit,
    padding: PaddingValues = PaddingValues(0.dp),
    resetError: Boolean,
    share: Boolean,
    url: String?
) {
    val viewModel = getViewModel<PdfViewModel>()

    val loading by viewModel.loading.observeAsState(initial = false)
    val error by viewModel.error.observeAsState(initial = null)
    val pdfFile by viewModel.pdfFile.observeAsState()
    val shareUri by viewModel.shareUri.observeAsState(null)
    var decodeError by remember { mutableStateOf<String?>(null) }

    val context = LocalContext.current
    val parentFolder = context.cacheDir

    // Load PDF
    LaunchedEffect(Unit) {
        // This runs once per entry into composition; if the view model already holds a file,
        // nothing is loaded again. Base64 takes precedence over url, and when both are null
        // nothing loads.
        if (pdfFile == null) {
            if (base64 != null) {
                val bytes = try {
                    // Malformed input throws IllegalArgumentException. Its message goes into
                    // decodeError, which reaches onError through the error effect below.
                    Base64.decode(base64, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    decodeError = e.message
                    return@LaunchedEffect
                }
                viewModel.setPdfByteArray(
                    bytes = bytes,
                    filename = filename,
                    parentFolder = parentFolder
                )
            } else if (url != null) {
                if (useBytes) {
                    viewModel.downloadPdfAsBytes(
                        filename = filename,
                        parentFolder = parentFolder,
                        url = url
                    )
                } else {
                    viewModel.downloadPdf(
                        filename = filename,
                        parentFolder = parentFolder,
                        url = url
                    )
                }

            }
        }
    }

    // Loading
    LaunchedEffect(loading) {
        onLoading(loading)
    }

    // Error
    LaunchedEffect(error, decodeError) {
        // A view model error message takes precedence over a local decode error.
        onError(error?.message ?: decodeError)
    }

    // PDF Ready
    LaunchedEffect(pdfFile) {
        pdfFile?.let { file ->
            onFileDownloaded(file)
        }
    }

    // Share once the file is ready; the share URI is created on the first pass
    LaunchedEffect(share, pdfFile, shareUri) {
        // Because shareUri is a key, a change to it re-runs this effect, and the second pass takes
        // the else branch.
        if (share && pdfFile != null) {
            if (shareUri == null) {
                viewModel.shareDocument(
                    context = context,
                    pdfFile = pdfFile!!,
                    title = filename
                )
            } else {
                context.sharePdf(shareUri!!)
                onFileShared()
            }
        }
    }

    // Reset error
    LaunchedEffect(resetError, error) {
        // Two passes: with resetError true and an error present, clearError runs; once error
        // changes to null, the effect runs again and calls onResetErrorDone.
        if (resetError && error != null) viewModel.clearError() else if (resetError) onResetErrorDone()
    }

    pdfFile?.let { file ->
        AndroidView(modifier = modifier
            .fillMaxWidth()
            .padding(padding),
            factory = { ctx ->
                PDFView(ctx, null).apply {
                    // This runs only in the factory, so the document is loaded once, when the view
                    // is first created.
                    fromFile(file)
                        .load()
                    clipToOutline = true
                }
            }
        )
    }
}
