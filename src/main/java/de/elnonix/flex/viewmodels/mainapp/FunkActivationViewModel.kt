/*
 * Runs the activation step for a chosen tariff. activate sets the loading flag, resets the
 * repository cache, requests a tariff change only when needed, and clears the session if the line
 * still needs activation. Screens watch state for loading and the last error, and events for
 * success.
 */
package de.elnonix.flex.viewmodels.mainapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FunkActivationViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    /**
     * Returns null when the customer state has no active tariff, so any selected tariff then
     * counts as different.
     */
    private fun resolveTariff(): TariffProductService? {
        val customerState = appStateProvider.appState.customerState
        val tariff = customerState.activeTariff()
        return tariff?.productService
    }

    fun activate(selectedTariff: TariffProductService) {
        // Calls made while a previous run is still marked as loading are ignored.
        if (state.value.isLoading) return
        viewModelScope.launch {
            try {
                mutableState.update { state -> state.copy(isLoading = true, error = null) }
                repository.resetCache()
                // Only ids are compared: with active id 7 and selected id 7, no change request is
                // sent.
                if (selectedTariff.id != resolveTariff()?.id) {
                    repository.changeTariff(selectedTariff)
                }
                // This is checked on the app state after the possible change request. When it is
                // true, the session is cleared and the cache is reset a second time.
                if (appStateProvider.appState.customerState.isLineActivationNeeded()) {
                    repository.clearSession()
                    repository.resetCache()
                }
                // This line runs only if every repository call succeeded. A thrown exception skips
                // the event and stores the error instead.
                mutableEvents.emit(Unit)
                mutableState.update { state -> state.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { state -> state.copy(isLoading = false, error = e) }
            }
        }
    }
}
