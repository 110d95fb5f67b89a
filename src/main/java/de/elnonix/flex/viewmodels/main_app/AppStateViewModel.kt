package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.StateFlow

/**
 * mapState gets viewModelScope, so each mapped flow is bound to this ViewModel's lifetime. Each
 * call creates a separate flow.
 */
class AppStateViewModel(private val appStateProvider: AppStateProvider) : ViewModel() {
    /**
     * This method can be used to receive a mapped state flow for the [AppState] that is provided by the [AppStateProvider].
     * Map to the exact attribute to be needed for [T] in your viewModel.
     * This ensures to only forward state changes that you are interested in.
     */
    fun <T> stateFor(transform: (AppState) -> T): StateFlow<T> =
        appStateProvider.appStateFlow.mapState(viewModelScope, transform)
}
