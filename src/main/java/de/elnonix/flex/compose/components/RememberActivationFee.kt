/*
 * Combines the app-level activation fee price with ActivationFeeViewModel loading and error state
 * into one ActivationFeeState, triggering a reload once when it enters composition.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.viewmodels.main_app.ActivationFeeViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun rememberActivationFee(): State<ActivationFeeState> {
    val owner = LocalCustomViewModelStoreOwner.current
    val activationFeeViewModel = getViewModel<ActivationFeeViewModel>(viewModelStoreOwner = owner)
    val activationFee by rememberAppState { activationFee }
    val state by activationFeeViewModel.state.collectAsState()

    // Runs once per entry into composition, since the key Unit never changes.
    LaunchedEffect(Unit) {
        activationFeeViewModel.reload()
    }

    return remember {
        // derivedStateOf recomputes when the collected view model state changes, while remember
        // keeps the same State object across recompositions.
        derivedStateOf {
            ActivationFeeState(
                price = activationFee?.price,
                isLoading = state.isLoading,
                error = state.error,
                onReload = state::reload
            )
        }
    }
}
