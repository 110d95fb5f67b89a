/*
 * Backs a dashboard screen. It holds loading, error and info-content state in private mutable
 * flows and exposes them read-only. It also derives two flags from the app state flow. refresh
 * runs one fetch round in the view model scope. The three update methods write into the funk share
 * icon part of local state through mutateLocalState, which feeds back into
 * shouldDisplayFriendLauncherIconDialog.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.FunkShareIconState
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(
    val repository: RemoteMainAppRepository,
    val appStateProvider: AppStateProvider
) : ViewModel() {

    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    private val mutableRefreshError = MutableStateFlow<Exception?>(null)
    val refreshError = mutableRefreshError.asStateFlow()

    private val mutableInfoContents = MutableStateFlow<List<InfoContent>>(emptyList())
    val infoContents = mutableInfoContents.asStateFlow()

    /**
     * True when the selected customer product id matches the customer state's product id; if both
     * ids are null they also count as equal.
     */
    val hasCustomerProductLoaded =
        appStateProvider.appStateFlow
            .mapState(viewModelScope) { appState ->
                appState.selectedCustomerProduct?.id == appState.customerState.customerProduct?.id
            }

    /**
     * True once the share count reaches FRIEND_LAUNCHER_ICON_MIN_SHARE_COUNT, as long as the user
     * has not yet been asked to change the icon.
     */
    val shouldDisplayFriendLauncherIconDialog =
        appStateProvider.appStateFlow.mapState(viewModelScope) { appState ->
            !appState.localState.funkShareIconState.hasBeenAskedToChangeIcon && appState.localState.funkShareIconState.funkShareCount >= FunkShareIconState.FRIEND_LAUNCHER_ICON_MIN_SHARE_COUNT
        }

    fun refresh() {
        // Ignores the call while an earlier refresh is still marked as loading.
        if (isLoading.value) return

        viewModelScope.launch {
            try {
                // Clears the previous error first, so refreshError only ever holds the latest
                // failure.
                mutableRefreshError.emit(null)
                mutableLoading.emit(true)

                // sendTan runs only for signed-in users. If it throws, the info-content fetch is
                // skipped and the exception goes to refreshError.
                if (appStateProvider.appState.isSignedIn) {
                    repository.sendTan()
                }

                val infoContent = repository.getInfoContents()
                mutableInfoContents.emit(infoContent)
            } catch (exception: Exception) {
                mutableRefreshError.emit(exception)
            } finally {
                // Resets loading on success and failure alike, so the guard above lets the next
                // refresh through.
                mutableLoading.emit(false)
            }
        }
    }

    fun updateFunkShareIconAsked() {
        viewModelScope.launch {
            val funkShareIconState = appStateProvider.appState.localState.funkShareIconState

            appStateProvider.mutateLocalState {
                it.copy(
                    funkShareIconState = funkShareIconState.copy(hasBeenAskedToChangeIcon = true)
                )
            }
        }
    }

    fun updateFunkShareIconEnabled() {
        viewModelScope.launch {
            val funkShareIconState = appStateProvider.appState.localState.funkShareIconState

            appStateProvider.mutateLocalState {
                // Enabling the icon also marks the user as asked, which turns the dialog flag
                // false.
                it.copy(
                    funkShareIconState = funkShareIconState.copy(
                        funkShareIconEnabled = true,
                        hasBeenAskedToChangeIcon = true
                    ),
                )
            }
        }
    }

    fun updateShareCounter() {
        viewModelScope.launch {
            // Counting stops once the user has been asked. Before that, each share adds one, so a
            // count of 2 becomes 3.
            if (!appStateProvider.appState.localState.funkShareIconState.hasBeenAskedToChangeIcon) {
                val funkShareIconState = appStateProvider.appState.localState.funkShareIconState

                appStateProvider.mutateLocalState {
                    it.copy(
                        funkShareIconState = funkShareIconState.copy(funkShareCount = funkShareIconState.funkShareCount + 1)
                    )
                }
            }
        }
    }
}
