/*
 * Holds the state of an account-deletion screen. Creating it tracks a "started" event.
 * deleteAccount runs a repository call in viewModelScope and publishes its loading and error
 * progress through state. select writes the chosen customer product id into the app's local state.
 * Three private flags are derived from the app state flow, scoped to viewModelScope.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.isDeleteAccountAvailable
import de.elnonix.flex.models.isTariffChangeAvailable
import de.elnonix.flex.models.isTerminationAvailable
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    init {
        // Runs at construction, so each ViewModel instance tracks the started event once, before
        // any deleteAccount call.
        tracker.trackEvent(Event.deleteAccount(Event.Status.started))
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val isContractActive = appStateProvider.appStateFlow
        .mapState(viewModelScope) { it.isTerminationAvailable() }

    private val isTariffChangeAvailable = appStateProvider.appStateFlow
        .mapState(viewModelScope) { it.isTariffChangeAvailable() }

    /**
     * True when either termination or account deletion is available.
     */
    private val isTerminationOrDeleteAvailable = appStateProvider.appStateFlow
        .mapState(viewModelScope) { it.isTerminationAvailable() || it.isDeleteAccountAvailable() }

    /**
     * isLoading is true only while a deleteAccount request is running; error keeps the last
     * failure until the next attempt clears it.
     */
    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null
    )

    fun deleteAccount() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    // Clearing error here means a retry never shows the failure from an earlier
                    // attempt.
                    it.copy(isLoading = true, error = null)
                }
                repository.finishOnboarding()
                // Reached only when the repository call returns without throwing, so "finished"
                // and "failed" never both fire for one attempt.
                tracker.trackEvent(Event.deleteAccount(Event.Status.finished))
                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                // Any Exception from the steps above ends up here and is kept in state for the UI.
                tracker.trackEvent(Event.deleteAccount(Event.Status.failed))
                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }

    fun select(identifiable: CustomerProductIdentifiable) {
        viewModelScope.launch {
            appStateProvider.mutateLocalState {
                // Only the product id is stored; the other local state fields are kept through
                // copy.
                it.copy(selectedCustomerProductId = identifiable.id)
            }
        }
    }
}
