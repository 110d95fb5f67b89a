/*
 * Binds an EECC screen to EECCViewModel. EECCComponentContent gets the view model, fetches
 * documents for the tariff service id, opens each document that polling delivers through
 * onOpenDocument, and reports confirmation changes upward. It then hands the current state and two
 * callbacks to its content slot. EECCComponent packs those five slot arguments into one
 * EECCViewBinding.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.hasActivationFeeRefund
import de.elnonix.flex.viewmodels.main_app.EECCViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Wrapper that contains the business logic.
 * It provides its content with a list of EECC documents, an optional error string,
 * and the boolean to indicate whether the EECC has been confirmed.
 */
@Composable
fun EECCComponent(
    modifier: Modifier,
    eeccContext: EECCContext,
    tariffProductServiceId: String?,
    onEECCConfirmationChange: (isConfirmed: Boolean) -> Unit,
    onOpenDocument: (Int, String) -> Unit,
    content: @Composable (
        eeccBindings: EECCViewBinding
    ) -> Unit
) {
    // The slot arguments arrive by position and are renamed into binding fields, so their order
    // must match the content signature of EECCComponentContent.
    EECCComponentContent(
        modifier = modifier,
        eeccContext = eeccContext,
        tariffProductServiceId = tariffProductServiceId,
        onConfirmationChange = onEECCConfirmationChange,
        onOpenDocument = onOpenDocument
    ) { documents, error, isConfirmed, onConfirmationChange, onDocumentClick ->
        content(
            EECCViewBinding(
                documents = documents,
                error = error,
                isConfirmed = isConfirmed,
                onConfirmationChange = onConfirmationChange,
                onDocumentClick = onDocumentClick,
            )
        )
    }
}

/**
 * Document clicks and checkbox changes from content go to the view model, not straight to the
 * caller; the caller learns of a confirmation only through the state effect below.
 */
@Composable
fun EECCComponentContent(
    modifier: Modifier = Modifier,
    eeccContext: EECCContext,
    tariffProductServiceId: String?,
    onConfirmationChange: (isConfirmed: Boolean) -> Unit,
    onOpenDocument: (Int, String) -> Unit,
    content: @Composable (
        documents: List<EECCDocumentWrapper>,
        error: String?,
        isConfirmed: Boolean,
        onConfirmationChange: (isChecked: Boolean) -> Unit,
        onDocumentClick: (EECCDocumentWrapper) -> Unit
    ) -> Unit
) {
    val eeccViewModel = getViewModel<EECCViewModel>()
    val hasRefund by rememberAppState { hasActivationFeeRefund }
    // Each new state emission recomposes this function and refreshes every value handed to
    // content.
    val state by eeccViewModel.state.collectAsState()

    // Restarting on a new id or refund flag cancels any fetch still running; a null id fetches
    // nothing.
    LaunchedEffect(tariffProductServiceId?.let { TariffProductService.Id(it) }, hasRefund) {
        // The effect key wraps the id, but fetchDocuments receives the raw string.
        tariffProductServiceId?.let { eeccViewModel.fetchDocuments(eeccContext, it) }
    }

    // Keyed on Unit, so this collector starts once and runs until the composable leaves
    // composition.
    LaunchedEffect(Unit)  {
        eeccViewModel.pollingSuccessFlow.collect { response ->
            response.invokeWithTitleAndText { title, url -> onOpenDocument(title, url) }
        }
    }

    // Runs on first composition and on every change, so the caller also hears the initial value: a
    // state starting false reports false once, and a later switch to true reports true.
    LaunchedEffect(state.isConfirmed) {
        onConfirmationChange(state.isConfirmed)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The error is reduced to its message, so content sees null both when there is no error
        // and when the error carries no message.
        content(
            state.documents,
            state.error?.message,
            state.isConfirmed,
            { eeccViewModel.updateConfirmed(it) },
        ) { documentWrapper ->
            eeccViewModel.pollDocument(documentWrapper)
        }
    }
}
