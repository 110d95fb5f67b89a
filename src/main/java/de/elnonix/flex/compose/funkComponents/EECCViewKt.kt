/*
 * Renders the document-download section: one button per document, an error box under any document
 * whose exception has a message, a switch confirming the download, legal text once confirmed, and
 * a top-level error box at the bottom. The public entry point unpacks a binding into the private
 * content function, which the previews also call with fixed states. The checked state and the
 * clicks go back to the caller through callbacks, and this code keeps no state of its own.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.indicatorHeight
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.funk.R

/**
 * noError is derived from binding.error being null, so any top-level error message also disables
 * every document button and the switch.
 */
@Composable
fun eeccView(binding: EECCViewBinding) = with(binding) {
    eeccViewContent(
        error = error,
        documents = documents,
        noError = binding.error == null,
        confirmed = isConfirmed,
        onDocumentClick = onDocumentClick,
        onConfirmationChange = onConfirmationChange
    )
}

/**
 * Lays the items out top to bottom with indicatorHeight spacing: the document buttons with their
 * errors, then the switch, then the legal paragraphs, then the top-level error.
 */
@Composable
private fun eeccViewContent(
    error: String?,
    documents: List<EECCDocumentWrapper>,
    noError: Boolean,
    confirmed: Boolean,
    onDocumentClick: (EECCDocumentWrapper) -> Unit,
    onConfirmationChange: (Boolean) -> Unit
) {
    // The switch may be confirmed only when every wrapper holds a document and no exception. If
    // one of two wrappers has an exception, this is false and the switch stays disabled. An empty
    // list gives true, because all() on no items is true.
    val allDocumentsLoaded = documents.all { it.document != null && it.exception == null }

    Column(
        verticalArrangement = Arrangement.spacedBy(indicatorHeight),
        horizontalAlignment = Alignment.Start,
    ) {
        // The buttons follow the order of the list, and each one may be followed by its own error
        // box.
        documents.forEach { documentWrapper ->

            val isFetching = documentWrapper.isFetching
            val docText = stringResource(documentWrapper.getTitleResId())
            // The button is disabled only by a top-level error, not by a fetch in progress.
            // isFetching only switches it to the loading look, and a click passes the wrapper
            // itself back to the caller.
            IconifiedButton(
                enabled = noError,
                loading = isFetching,
                icon = R.drawable.ic_eecc_document,
                onClick = { onDocumentClick(documentWrapper) },
                text = docText
            ) {
                Icon(
                    painterResource(documentWrapper.iconRes),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onSurface
                )
            }
            // A per-document exception appears only if its message is non-null, so an exception
            // without a message shows no box here but still disables the switch.
            documentWrapper.exception?.message?.let { errorMessage ->
                ErrorTextBox(
                    modifier = Modifier.fillMaxWidth(), hasError = true, text = errorMessage
                )
            }
        }

        val switchText = stringResource(R.string.eecc_download_confirmation)
        // checked always mirrors confirmed from the caller, so a toggle has an effect only if
        // onConfirmationChange updates the binding.
        LabelSwitch(
            checked = confirmed,
            enabled = noError && allDocumentsLoaded,
            text = switchText,
            style = MaterialTheme.typography.body1,
            onCheckedChange = onConfirmationChange
        )
        // The two legal paragraphs appear only after confirmation, and only the first one is bold.
        if (confirmed) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.eecc_legal_info_1st_paragraph_content),
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(top = LocalAppDimens.current.topPadding),
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = stringResource(R.string.eecc_legal_info_2nd_paragraph_content),
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(top = LocalAppDimens.current.topPadding),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1,
                )
            }
        }

        //errors on top level:
        error?.let { errorMsg ->
            ErrorTextBox(
                modifier = Modifier.fillMaxWidth(), hasError = true, text = errorMsg
            )
        }
    }
}

/**
 * Sample document that the fetched-state previews share.
 */
private val mockDocument = EECCDocument(EECCDocumentId.ContractInformation, false, "https://example.org/eecc.pdf")

/**
 * Both documents are dummies, there is no error, and nothing is confirmed.
 */
@Preview
@Composable
private fun eeccComponentInitialStatePreview() {
    AppTheme(
    ) {
        eeccViewContent(
            error = null, documents = listOf(
                EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractualSummary), EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractInformation)
            ), true, false, {}, {})
    }
}

/**
 * Shows one document still fetching next to one that has been fetched.
 */
@Preview
@Composable
private fun eeccComponentFetchingStatePreview() {
    AppTheme(
    ) {
        eeccViewContent(
            error = null, documents = listOf(
                EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractualSummary), EECCDocumentWrapper.FetchedDocument(mockDocument)
            ), true, false, {}, {})
    }
}

/**
 * Both documents are fetched and confirmed is true, so the legal paragraphs appear.
 */
@Preview
@Composable
private fun eeccComponentConfirmedPreview() {
    AppTheme(
    ) {
        eeccViewContent(
            error = null, documents = listOf(
                EECCDocumentWrapper.FetchedDocument(mockDocument), EECCDocumentWrapper.FetchedDocument(mockDocument)
            ), true, true, {}, {})
    }
}

/**
 * Passes noError = true together with a non-null error, so the controls stay enabled while the
 * top-level error box still appears at the bottom.
 */
@Preview
@Composable
private fun eeccComponentWithErrorPreview() {
    AppTheme(
    ) {
        eeccViewContent(
            error = "Can`t fetch EECC",
            documents = listOf(
                EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractualSummary), EECCDocumentWrapper.FetchedDocument(mockDocument)
            ),
            noError = true,
            confirmed = false,
            onDocumentClick = {},
            onConfirmationChange = {})
    }
}
