/*
 * Turns a projection of the app-wide AppState into Compose State. The generic helper asks
 * AppStateViewModel for a flow of the projected value and collects it, and the feature, local and
 * customer helpers first narrow the projection to one sub-state.
 */
package de.elnonix.flex.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.feature.FeatureFlags
import de.elnonix.flex.viewmodels.main_app.AppStateViewModel
import org.koin.androidx.compose.getViewModel

@Composable
public fun <T> rememberAppState(transform: AppState.() -> T): State<T> {
    // Resolved through Koin from the current LocalViewModelStoreOwner, which must be present
    val viewModel: AppStateViewModel = getViewModel<AppStateViewModel>()
    // The remember call has no keys, so the flow is built once for this call site, and a different
    // transform passed on later recompositions is not picked up.
    val stateFlow = remember { viewModel.stateFor(transform) }
    return stateFlow.collectAsState()
}

@Composable
public fun <T> rememberFeature(transform: FeatureFlags.() -> T): State<T> =
    rememberAppState { transform(features) }

@Composable
public fun <T> rememberLocalState(transform: LocalAppState.() -> T): State<T> =
    rememberAppState { transform(localState) }

@Composable
public fun <T> rememberCustomerState(transform: CustomerState.() -> T): State<T> =
    rememberAppState { transform(customerState) }
