/*
 * Requests a tariff change unless the selected tariff already matches the customer's current
 * target tariff. changeTariff sets the loading flag, resets the repository cache and compares ids
 * through resolveTariff. It ends by clearing the loading flag or by storing the thrown exception
 * in state.
 */
package de.elnonix.flex.viewmodels.mainapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.futureTariff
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

class FunkTariffChangeViewModel(
    val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()
    private val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    private fun resolveTariff(): TariffProductService? {
        val customerState = appStateProvider.appState.customerState
        /**
         * A scheduled future tariff takes priority over the active one. With active A and future
         * B, selecting B sends nothing, while selecting A requests a change back. When neither
         * exists the result is null, so any selection is sent.
         */
        return customerState.futureTariff()?.productService ?: customerState.activeTariff()?.productService
    }

    fun changeTariff(selectedTariff: TariffProductService) {
        // Calls are ignored while the state still shows a run in progress.
        if (state.value.isLoading) return
        viewModelScope.launch {
            try {
                mutableState.update { state -> state.copy(isLoading = true, error = null) }
                repository.resetCache()
                if (selectedTariff.id != resolveTariff()?.id) {
                    repository.changeTariff(selectedTariff)
                }
                // Success emits no event here. Observers only see isLoading turn false while error
                // stays null.
                mutableState.update { state -> state.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { state -> state.copy(isLoading = false, error = e) }
            }
        }
    }
}
