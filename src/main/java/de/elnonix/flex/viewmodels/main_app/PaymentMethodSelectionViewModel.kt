/*
 * Loads the available payment methods from the remote repository when asked, and publishes
 * loading, error and the result through a read-only state flow for the UI to collect.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentMethodSelectionViewModel(
    val repository: RemoteMainAppRepository,
    private val tracker: Tracker
) : ViewModel() {

    private val mutableState = MutableStateFlow(PaymentMethodSelectionState())
    val state = mutableState.asStateFlow()

    fun loadPaymentMethods() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    // The old error is cleared before the request starts, so a retry does not keep
                    // showing the last failure while it loads.
                    it.copy(isLoading = true, error = null)
                }

                // Converting to a set removes duplicate entries that the repository returns.
                val paymentMethods = repository.getPaymentMethods().toSet()

                mutableState.update {
                    it.copy(isLoading = false, paymentMethods = paymentMethods)
                }
            } catch (e: Exception) {
                mutableState.update {
                    // On failure, any payment methods loaded earlier stay in state; only the
                    // loading flag and the error change.
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }

}
