/*
 * Shows a self-care screen whose texts and buttons depend on where the customer's contract stands.
 * DeleteAccountScreen reads availability flags from app and customer state and loading and error
 * state from the view model. It reduces the flags to one ContractTerminationState, tracks the
 * screen under a name chosen from that state, and hands everything to the stateless
 * DeleteAccountScreenContent together with click handlers. In the not-terminated state the buttons
 * start the tariff-change or termination flow. In every other state the secondary button opens a
 * confirmation dialog whose confirm calls deleteAccount on the view model.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.collectAsState

import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.isDeleteAccountAvailable
import de.elnonix.flex.models.isTariffChangeAvailable
import de.elnonix.flex.models.isTerminationAvailable
import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.isProductPendingTermination
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.DeleteAccountViewModel
import de.elnonix.flex.views.screens.selfcare.ContractTerminationState.CONTRACT_NOT_TERMINATED
import de.elnonix.flex.views.screens.selfcare.ContractTerminationState.CONTRACT_TERMINATED
import de.elnonix.flex.views.screens.selfcare.ContractTerminationState.CONTRACT_TERMINATION_PENDING
import de.elnonix.flex.views.screens.selfcare.ContractTerminationState.UNAVAILABLE
import de.elnonix.funk.R

import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point that owns the view model, the derived contract state and the dialog
 * visibility; the content composable below only renders what it is given.
 */
@Composable
fun DeleteAccountScreen() {
    val navigationAccess = LocalNavigationAccess.current
    // The view model comes from Koin; its state flow is collected so that a change to isLoading or
    // error recomposes the screen.
    val viewModel = getViewModel<DeleteAccountViewModel>()
    val state = viewModel.state.collectAsState()

    // Each flag is derived through rememberAppState or rememberCustomerState with a transform, so
    // the screen sees only the Boolean it needs.
    val deleteAccountAvailable by rememberAppState(transform = AppState::isDeleteAccountAvailable)
    val terminationAvailable by rememberAppState(transform = AppState::isTerminationAvailable)
    val tariffChangeAvailable by rememberAppState(transform = AppState::isTariffChangeAvailable)
    val terminationPending by rememberCustomerState(transform = CustomerState::isProductPendingTermination)

    // Branch order decides ties: termination availability wins over everything else. For example,
    // if terminationAvailable is false and both terminationPending and deleteAccountAvailable are
    // true, the result is CONTRACT_TERMINATION_PENDING, not CONTRACT_TERMINATED.
    val contractTerminationState = when {
        terminationAvailable -> CONTRACT_NOT_TERMINATED
        terminationPending -> CONTRACT_TERMINATION_PENDING
        deleteAccountAvailable -> CONTRACT_TERMINATED
        else -> UNAVAILABLE
    }
    // Held in remember so that the dialog's open or closed state persists across recompositions of
    // this screen.
    val deleteDialogVisible = remember { mutableStateOf(false) }

    // Only the not-terminated state is tracked as the active-contract screen. Pending, terminated and
    // unavailable are all tracked as the delete-account screen.
    TrackScreen(
        name = when (contractTerminationState) {
            CONTRACT_NOT_TERMINATED -> ScreenName.deleteAccountActiveContract
            else -> ScreenName.deleteAccount
        }
    )
    // The primary button is enabled only while a tariff change is available and no request is
    // running. A null error message hides the error box even when an error object is present.
    DeleteAccountScreenContent(
        contractTerminationState = contractTerminationState,
        errorText = state.value.error?.message,
        primaryButtonEnabled = tariffChangeAvailable && !state.value.isLoading,
        isLoading = state.value.isLoading,
        onPrimaryButtonClick = {
            if (contractTerminationState == CONTRACT_NOT_TERMINATED) {
                // Only the not-terminated state reacts to the primary button; in any other state
                // the click does nothing.
                navigationAccess.startFlow(FunkDestination.ChangeTariff)
            }
        },
        onSecondaryButtonClick = {
            if (contractTerminationState == CONTRACT_NOT_TERMINATED) {
                // A not-terminated contract must go through the termination flow; only the other
                // states can open the delete confirmation.
                navigationAccess.startFlow(FunkDestination.Terminate)
            } else (
                deleteDialogVisible.setDeleteDialogVisible(true)
                )
        },
        onDialogDismiss = {
            deleteDialogVisible.setDeleteDialogVisible(false)
        },
        onDialogConfirm = {
            deleteDialogVisible.setDeleteDialogVisible(false)
            viewModel.deleteAccount()
        },
        showDeleteDialog = deleteDialogVisible.getDeleteDialogVisible()
    )
}

/**
 * Helpers that read and write the dialog visibility held in the remembered MutableState.
 */
private fun MutableState<Boolean>.getDeleteDialogVisible() = value
private fun MutableState<Boolean>.setDeleteDialogVisible(visible: Boolean) {
    value = visible
}

/**
 * Stateless renderer. Titles, texts, button labels and the secondary button's enabled flag all
 * come from the resource ids and flags on contractTerminationState, so the previews can drive it
 * with fixed values.
 */
@Composable
private fun DeleteAccountScreenContent(
    contractTerminationState: ContractTerminationState,
    errorText: String?,
    primaryButtonEnabled: Boolean,
    isLoading: Boolean,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onDialogConfirm: () -> Unit,
    showDeleteDialog: Boolean
) {
    ScreenTemplate(
        topBar = { contentPadding ->
            BackTopAppBar(contentPadding = contentPadding) {
                // The top bar title changes with the contract state, just like the body texts.
                Text(stringResource(contractTerminationState.titleResId))
            }
        },
        content = { contentPadding ->
            DraggableColumn(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.spacing),
                values = contentPadding,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.spacing),
                    text = stringResource(contractTerminationState.headlineResId),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalAppDimens.current.spacing),
                    text = stringResource(contractTerminationState.sublineResId),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                // Shown only while an error message exists, between the explanatory texts and the
                // buttons.
                if (errorText != null) {
                    ErrorTextBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.spacing),
                        true,
                        text = errorText
                    )
                }

                // A null label id means the state has no primary action, so no button is drawn at
                // all.
                contractTerminationState.primaryButtonLabelResId?.let { buttonResId ->
                    GradientGlowButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = LocalAppDimens.current.spacing
                            ),
                        isEnabled = primaryButtonEnabled,
                        text = stringResource(buttonResId),
                        onClick = onPrimaryButtonClick
                    )
                }

                // The secondary button shows the busy indicator while a request is loading. Its
                // enabled flag comes from the state alone, not from isLoading.
                BorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = contractTerminationState.primaryButtonLabelResId?.let {
                                // When a primary button sits above, the smaller button spacing is
                                // used; otherwise the regular spacing keeps the gap to the texts
                                // or the error box.
                                LocalAppDimens.current.buttonSpacing
                            } ?: LocalAppDimens.current.spacing
                        ),
                    isBusy = isLoading,
                    isEnabled = contractTerminationState.isSecondaryButtonEnabled,
                    text = stringResource(contractTerminationState.secondaryButtonLabelResId),
                    onClick = onSecondaryButtonClick
                )
            }
        }
    )

    // The dialog is composed outside the screen template and only while showDeleteDialog is true,
    // so it disappears as soon as either handler clears the flag.
    if (showDeleteDialog) {
        val dialogHeadline = stringResource(R.string.selfcare_delete_account_confirmation_dialog_headline)
        val dialogNegativeText = stringResource(R.string.selfcare_delete_account_confirmation_dialog_negative_button)
        val dialogPositiveText = stringResource(R.string.selfcare_delete_account_confirmation_dialog_positive_button)

        // Negative maps to dismiss and positive to confirm. In the screen, confirm closes the
        // dialog before starting the deletion.
        OkCancelDialog(
            {},
            title = dialogHeadline,
            onNegativeClick = onDialogDismiss,
            cancelButtonText = dialogNegativeText,
            onPositiveClick = onDialogConfirm,
            okButtonText = dialogPositiveText
        )
    }
}

/**
 * Fixed-state preview without an error or loading, with every callback a no-op, so only the
 * pending texts and buttons are shown.
 */
@Preview
@Composable
private fun ContractTerminationPendingPreviewContent() {
    AppTheme {
        DeleteAccountScreenContent(
            contractTerminationState = CONTRACT_TERMINATION_PENDING,
            errorText = null,
            primaryButtonEnabled = true,
            isLoading = false,
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            onDialogDismiss = {},
            onDialogConfirm = {},
            showDeleteDialog = false
        )
    }
}

/**
 * Same setup for the terminated state.
 */
@Preview
@Composable
private fun ContractTerminatedPreviewContent() {
    AppTheme {
        DeleteAccountScreenContent(
            contractTerminationState = CONTRACT_TERMINATED,
            errorText = null,
            primaryButtonEnabled = true,
            isLoading = false,
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            onDialogDismiss = {},
            onDialogConfirm = {},
            showDeleteDialog = false
        )
    }
}

/**
 * Same setup for the not-terminated state, the only state that the screen tracks under the
 * active-contract name.
 */
@Preview
@Composable
private fun ContractNotTerminatedPreviewContent() {
    AppTheme {
        DeleteAccountScreenContent(
            contractTerminationState = CONTRACT_NOT_TERMINATED,
            errorText = null,
            primaryButtonEnabled = true,
            isLoading = false,
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            onDialogDismiss = {},
            onDialogConfirm = {},
            showDeleteDialog = false
        )
    }
}

/**
 * Interactive preview: each secondary click advances NOT_TERMINATED to PENDING, then PENDING to
 * TERMINATED, and anything else back to NOT_TERMINATED. UNAVAILABLE is never reached from the
 * starting value.
 */
@Preview
@Composable
private fun SelfCareDeleteAccountScreenPreviewContent() {
    // Kept in remember so the cycled state persists across recompositions in the preview.
    var contractTerminationState by remember { mutableStateOf(CONTRACT_NOT_TERMINATED) }

    AppTheme {
        DeleteAccountScreenContent(
            contractTerminationState = contractTerminationState,
            errorText = null,
            primaryButtonEnabled = true,
            isLoading = false,
            onPrimaryButtonClick = { },
            onSecondaryButtonClick = {
                contractTerminationState = when (contractTerminationState) {
                    CONTRACT_NOT_TERMINATED -> CONTRACT_TERMINATION_PENDING
                    CONTRACT_TERMINATION_PENDING -> CONTRACT_TERMINATED
                    else -> CONTRACT_NOT_TERMINATED
                }
            },
            onDialogDismiss = { },
            onDialogConfirm = { },
            showDeleteDialog = false
        )
    }
}
