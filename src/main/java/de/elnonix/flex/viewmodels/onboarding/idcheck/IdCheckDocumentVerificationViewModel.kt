/*
 * Holds the document number typed during the ID check and sends it, with a document type id, to
 * the repository for verification. Success is reported as a one-shot event, while loading and any
 * failure stay in the observed state. The number is read from state when updateId is called, so
 * input must come through onDocumentNumberChange first.
 */
package de.elnonix.flex.viewmodels.onboarding.idcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IdCheckDocumentVerificationViewModel(
    private val repository: RemoteMainAppRepository
) : ViewModel() {

    data class State(
        val documentNumber: String = "",
        val isLoading: Boolean = false,
        val error: Exception? = null
    )

    private val stateFlow = MutableStateFlow(State())
    val uiState = stateFlow.asStateFlow()

    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    /**
     * Each edit also clears any earlier error, so a failed attempt's message disappears once the
     * user types.
     */
    private val documentNumberChangeHandler = { documentNumber: String ->
        stateFlow.update { it.copy(documentNumber = documentNumber, error = null) }
    }
    val onDocumentNumberChange: (String) -> Unit
        get() = documentNumberChangeHandler

    fun updateId(documentTypeId: String) {
        viewModelScope.launch {
            try {
                stateFlow.update { it.copy(isLoading = true, error = null) }
                val documentNumber = uiState.value.documentNumber

                repository.verifyIdentification(documentNumber, documentTypeId)

                // With no replay or buffer, this event is dropped if nothing is collecting. Emit
                // waits for active collectors before loading is cleared.
                events.emit(Unit)
                stateFlow.update { it.copy(isLoading = false) } // Stop loading
            } catch (ex: Exception) {
                stateFlow.update { it.copy(isLoading = false, error = ex) }
            }
        }
    }
}
