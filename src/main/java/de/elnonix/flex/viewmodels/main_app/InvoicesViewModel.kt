/*
 * Keeps invoice screen state in one StateFlow and fills it from the remote repository within
 * viewModelScope. refreshInvoices loads the list and fetchInvoice loads one document; each clears
 * the shared error, sets its own busy flag, then stores the result or the caught exception.
 * Because error is shared, either call wipes a failure left by the other.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoicesViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {

    data class State(
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val invoices: List<InvoiceItem> = emptyList(),
        val invoiceDocument: InvoiceDocument? = null
    ) {
        /**
         * Stays false while a refresh runs, so a list that is still empty mid-load is not reported
         * as empty.
         */
        val isEmpty: Boolean
            get() = !isRefreshing && invoices.isEmpty()

    }

    private val mutableState = MutableStateFlow(State())
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    fun refreshInvoices() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isRefreshing = true, error = null) }
                // If the repository throws, the flag reset below is skipped and the catch clears
                // isRefreshing instead.
                mutableState.update { it.copy(invoices = repository.getInvoiceItems()) }
                mutableState.update { it.copy(isRefreshing = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isRefreshing = false, error = e) }
            }
        }
    }

    fun fetchInvoice(invoiceId: String) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // A failed fetch keeps any previously loaded document in place.
                mutableState.update { it.copy(invoiceDocument = repository.getInvoiceDocument(invoiceId)) }
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
