/*
 * Supplies fixed composable lambdas for the delete-account screen: the confirmation dialog subline
 * and three SelfCareDeleteAccountScreenContent samples. The samples share the same e-mail value,
 * an active contract, a closed bottom menu and no-op callbacks. They differ only in the contract
 * termination state and, in the last one, the loading flag. Because every callback is empty, none
 * of them reacts to menu toggles, termination, navigation or banner dismissal.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

/**
 * Holds the compose lambdas of the delete account screen, created once and reused.
 */
internal object `ComposableSingletons$DeleteAccountScreenKt` {
    val deleteAccountLambda1: @Composable () -> Unit =
        @Composable {
            // Subline for the delete-account confirmation dialog, drawn in the onSurface color.
            Text(
                text = stringResource(R.string.selfcare_delete_account_confirmation_dialog_subline),
                color = MaterialTheme.colors.onSurface
            )
        }

    val deleteAccountLambda2: @Composable () -> Unit =
        @Composable {
            // Sample for a contract that is not terminated, with loading off.
            SelfCareDeleteAccountScreenContent(
                contractState = ContractTerminationState.CONTRACT_NOT_TERMINATED,
                userEmail = "Unexpected error",
                isContractActive = true,
                isBottomBarMenuOpen = false,
                onMenuToggle = {},
                onTerminateAccount = {},
                onGoToMobileAccounts = {},
                onContractTerminationBannerDismiss = {},
                isLoading = false,
            )
        }

    val deleteAccountLambda3: @Composable () -> Unit =
        @Composable {
            // Sample for a pending termination; every other argument matches the not-terminated
            // sample.
            SelfCareDeleteAccountScreenContent(
                contractState = ContractTerminationState.CONTRACT_TERMINATION_PENDING,
                userEmail = "Unexpected error",
                isContractActive = true,
                isBottomBarMenuOpen = false,
                onMenuToggle = {},
                onTerminateAccount = {},
                onGoToMobileAccounts = {},
                onContractTerminationBannerDismiss = {},
                isLoading = false,
            )
        }

    val deleteAccountLambda4: @Composable () -> Unit =
        @Composable {
            // Sample for a terminated contract; it is the only sample with isLoading set to true,
            // so it shows the terminated state together with loading.
            SelfCareDeleteAccountScreenContent(
                contractState = ContractTerminationState.CONTRACT_TERMINATED,
                userEmail = "Unexpected error",
                isContractActive = true,
                isBottomBarMenuOpen = false,
                onMenuToggle = {},
                onTerminateAccount = {},
                onGoToMobileAccounts = {},
                onContractTerminationBannerDismiss = {},
                isLoading = true,
            )
        }
}
