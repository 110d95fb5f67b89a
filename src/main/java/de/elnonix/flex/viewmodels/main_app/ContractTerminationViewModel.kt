/*
 * Drives a contract termination screen through one State flow and one event stream. refresh and
 * terminateContract each launch a coroutine in viewModelScope that clears any earlier error,
 * raises its own loading flag, awaits one repository call, then lowers the flag or stores the
 * caught exception. A successful termination also emits a Unit on events and tracks a finished
 * event, while the started event is tracked once when the model is built. Both actions read the
 * current app state synchronously and return without work when their checks fail.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.customer.termInformationIfNotOutdated
import de.elnonix.flex.models.isTariffChangeAvailable
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContractTerminationViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker
) : ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, a Unit emitted while nothing is collecting is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Null unless the customer has term information that is still current, otherwise its next
     * termination date.
     */
    private val endDate: StateFlow<CustomDateTime?> = appStateProvider.appStateFlow.mapState(viewModelScope) {
        it.customerState.termInformationIfNotOutdated()?.nextTermination
    }

    private val showTariffChange: StateFlow<Boolean> = appStateProvider.appStateFlow.mapState(viewModelScope) {
        it.isTariffChangeAvailable()
    }

    init {
        tracker.trackEvent(Event.terminateProduct(Event.Status.started))
    }

    fun refresh() {
        // Signed-out users trigger no request and the state is left unchanged.
        if (appStateProvider.appState.isSignedIn.not()) return
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isLoadingCustomer = true) }
                repository.sendTan()
                mutableState.update { it.copy(isLoadingCustomer = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(error = e, isLoadingCustomer = false) }
            }
        }
    }

    fun terminateContract() {
        val state = appStateProvider.appState.customerState
        // Stops without a request when there is no product, or when it is already terminated or
        // pending termination.
        if ((state.customerProduct == null) || state.isProductTerminatedOrPendingTermination()) return
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isTerminationInProgress = true) }
                repository.syncContracts()
                mutableState.update { it.copy(isTerminationInProgress = false) }
                mutableEvents.emit(Unit)
                tracker.trackEvent(Event.terminateProduct(Event.Status.finished))
            } catch (e: Exception) {
                // The error stays in the state until the next call clears it at its start.
                tracker.trackEvent(Event.terminateProduct(Event.Status.failed))
                mutableState.update { it.copy(error = e, isTerminationInProgress = false) }
            }
        }
    }

    /**
     * The two flags are set separately, so both can be true at once.
     */
    data class State(
        val error: Exception? = null,
        val isLoadingCustomer: Boolean = false,
        val isTerminationInProgress: Boolean = false
    )

}
