/*
 * Presents network debug log entries newest first, re-sorting on each emission of the provider's
 * entries flow; deleteLogFiles launches a provider refresh in the view model scope.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.network.log.NetworkDebugLogProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.launch

class NetworkDebugLogViewModel(
    private val networkDebugLogProvider: NetworkDebugLogProvider
) : ViewModel() {
    val logEntries = networkDebugLogProvider.entries.mapState(
        viewModelScope
    ) { logEntries ->
        logEntries.sortedByDescending { entry -> entry.dateMillis }
    }

    fun deleteLogFiles() {
        viewModelScope.launch {
            networkDebugLogProvider.refresh()
        }
    }
}
