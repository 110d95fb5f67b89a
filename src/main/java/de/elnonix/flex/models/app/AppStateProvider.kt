package de.elnonix.flex.models.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import de.elnonix.flex.models.AppState
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides the current app state and allows mutating the local state
 * and applying patches to it.
 */
interface AppStateProvider {
    suspend fun mutateLocalState(mutate: (LocalAppState) -> LocalAppState)

    val appStateFlow: StateFlow<AppState>

    /**
     * asLiveData creates a new LiveData on every read.
     */
    val appStateLiveData: LiveData<AppState>
        get() = appStateFlow.asLiveData()

    /**
     * This is a snapshot only and does not follow later changes.
     */
    val appState: AppState
        get() = appStateFlow.value

    suspend fun addPatch(patch: AppStatePatch)

    /**
     * Removes patch with given id
     */
    suspend fun removePatch(id: String)

    fun hasPatch(id: String): Boolean
}
