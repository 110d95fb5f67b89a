/*
 * Derives the main screen's state as StateFlows from the shared app state. These are an
 * end-of-life flag comparing a configured minimum version with the build's version name, its
 * message, and the share icon toggle. logout clears local data through the repository.
 * showRatingDialog counts down a stored counter, saves it asynchronously and reports when the
 * dialog is due.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.isRatingDialogEnabled
import de.elnonix.flex.models.toVersion
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: RemoteMainAppRepository,
    private val buildConfig: BuildConfigProvider,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    private val isSignedIn: StateFlow<Boolean?> =
        appStateProvider.appStateFlow.mapState(viewModelScope) { appState ->
            appState.isSignedIn
        }

    val isEndOfLife: StateFlow<Boolean?> =
        appStateProvider.appStateFlow.mapState(viewModelScope) { appState ->
            val releaseVersion = appState.features.endOfLifeMinVersion.toVersion()
            val currentVersion = buildConfig.versionName.toVersion()
            // True only when the configured minimum is strictly greater than the running version,
            // so a build equal to the minimum is not flagged.
            releaseVersion > currentVersion
        }

    val endOfLifeMessage: StateFlow<String?> =
        appStateProvider.appStateFlow.mapState(viewModelScope) { appState ->
            appState.features.endOfLifeMessage
        }

    val isShareIconEnabled: StateFlow<Boolean?> =
        appStateProvider.appStateFlow.mapState(viewModelScope) { appState ->
            appState.localState.funkShareIconState.funkShareIconEnabled
        }

    fun logout() {
        viewModelScope.launch {
            repository.clearLocalData()
        }
    }

    fun showRatingDialog(): Boolean {
        appStateProvider.appState.run {
            if (isRatingDialogEnabled()) {
                // A missing stored count starts from ratingDelay; with ratingDelay 5 and stored
                // count 1, newCount is 0, so the counter resets to 5 and true is returned.
                val newCount = (localState.ratingCount ?: features.ratingDelay) - 1
                val newRatingCount = if (newCount <= 0) {
                    features.ratingDelay // reset count after last rating
                } else {
                    newCount
                }
                // The write is not awaited, so the return value comes from the snapshot read
                // above.
                viewModelScope.launch {
                    appStateProvider.mutateLocalState {
                        it.copy(ratingCount = newRatingCount)
                    }
                }
                return newCount <= 0
            }
            return false
        }
    }

}
