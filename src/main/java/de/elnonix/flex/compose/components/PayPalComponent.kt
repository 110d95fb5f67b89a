/*
 * Bridges PaypalBillingAgreementViewModel into Compose. It collects the view model's state and
 * opens each emitted approval url in a custom tab. It forwards completion events to onCompletion.
 * It returns a PaypalAccess snapshot whose error prefers the view model's error over a local one.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.models.NoCustomTabBrowserException
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import de.elnonix.flex.views.extensions.openInCustomTab
import org.koin.androidx.compose.getViewModel

@Composable
fun rememberPaypalAccess(
    onCompletion: () -> Unit = {},
): PaypalAccess {
    val owner = LocalCustomViewModelStoreOwner.current

    val viewModel: PaypalBillingAgreementViewModel = getViewModel(viewModelStoreOwner = owner)
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Error raised locally while opening the approval url, e.g. when no custom tab browser is available
    var error by remember { mutableStateOf<Exception?>(null) }

    // Clears the local tab error whenever a new load starts, so a stale failure does not outlive
    // the next request.
    LaunchedEffect(state.isLoading) {
        if (state.isLoading) {
            error = null
        }
    }

    // Keyed on Unit so the collector starts once per composition entry and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        viewModel.approvalUrl.collect { url ->
            try {
                context.openInCustomTab(url)
            } catch (e: NoCustomTabBrowserException) {
                error = e
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.completion.collect {
            onCompletion()
        }
    }

    // Rebuilt only when one of the three keys changes; a view model error takes precedence over
    // the local one.
    return remember(state.isLoading, state.error, error) {
        PaypalAccess(
            isLoading = state.isLoading,
            error = state.error ?: error,
            requestApprovalChallenge = viewModel::requestPaypalApprovalChallenge
        )
    }
}
