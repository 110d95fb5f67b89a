/*
 * Tracks loading and error state while the repository refreshes the available tariffs, exposed as
 * a read-only StateFlow. State carries a reload callback bound to this view model, so a collector
 * can retry from the state alone.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.repositories.RemoteMainAppRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TariffProductServiceViewModel(private val repository: RemoteMainAppRepository): ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        private val onReload: () -> Unit
    ) {
        fun reload() {
            onReload()
        }
    }

    /**
     * Starts idle with no error, and binds onReload to this view model's reload.
     */
    private val mutableState: MutableStateFlow<State> =
        MutableStateFlow(State(onReload = this::reload))

    val state: StateFlow<State> = mutableState.asStateFlow()

    fun reload() {
        // Skips a new refresh while one is marked as loading.
        if (state.value.isLoading) return
        viewModelScope.launch {
            try {
                // Clears any earlier error when a new attempt begins.
                mutableState.update { it.copy(isLoading = true, error = null) }
                repository.refreshAvailableTariffs()
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // Any exception ends loading and is kept in state until the next reload clears it.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
