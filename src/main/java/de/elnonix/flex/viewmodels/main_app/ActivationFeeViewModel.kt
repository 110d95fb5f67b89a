/*
 * Refreshes the activation fee through the remote repository and exposes loading and error as a
 * single StateFlow. Each State holds a reload callback bound to this view model, so the UI can
 * retry using only the state object.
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

class ActivationFeeViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val onReload: () -> Unit,
    ) {
        fun reload() = onReload()
    }

    private val mutableState = MutableStateFlow(State(onReload = this::reload))
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun reload() {
        // Returns early while the state already shows a refresh in progress.
        if (state.value.isLoading) {
            return
        }

        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                repository.refreshActivationFee()
                mutableState.update { it.copy(isLoading = false, error = null) }
            } catch (e: Exception) {
                // On failure, loading is turned off and the exception stays in state until the
                // next reload resets it to null.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

}
