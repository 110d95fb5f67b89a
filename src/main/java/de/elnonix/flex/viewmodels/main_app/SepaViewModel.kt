/*
 * Sends an IBAN and BIC to the repository to set up direct debit. Progress is reported in a state
 * flow, and success is signalled once on a shared flow. Each attempt is tracked as a finished or
 * failed sepa-change event.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SepaViewModel(
    val repository: RemoteMainAppRepository,
    private val tracker: Tracker
) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
    )

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current subscribers receive the signal. A signal
     * sent while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    fun addSepa(
        iban: String,
        bic: String
    ) {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isLoading = true, error = null)
                }

                repository.setDirectDebit(iban, bic)
                // This is reached only if setDirectDebit returns without throwing. Because emit
                // can suspend on slow collectors, the tracking call and the isLoading reset wait
                // for it.
                mutableEvents.emit(Unit)
                tracker.trackEvent(Event.changeSepa(Event.Status.finished))
                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                // This catches exceptions from every step of the try, including the emit and the
                // finished tracking call.
                tracker.trackEvent(Event.changeSepa(Event.Status.failed))
                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }
}
