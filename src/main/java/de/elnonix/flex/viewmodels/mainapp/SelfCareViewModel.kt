/*
 * Exposes loading and error state for a self-care screen and runs repository calls in the
 * ViewModel's coroutine scope. refreshUserData checks sign-in from the provider, then sets loading
 * around mainAppRepository.sendTan and stores any exception in error. logout clears local data and
 * does not touch either LiveData.
 */
package de.elnonix.flex.viewmodels.mainapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.launch

class SelfCareViewModel(
    private val appStateProvider: AppStateProvider,
    private val mainAppRepository: RemoteMainAppRepository
) : ViewModel() {
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableError = MutableLiveData<Exception?>(null)
    val error: LiveData<Exception?> = mutableError

    private val appState: LiveData<AppState> = appStateProvider.appStateLiveData

    fun refreshUserData() {
        // Reads the current state snapshot rather than the LiveData, so a signed-out user starts
        // no coroutine and loading stays false.
        val isSignedIn = appStateProvider.appState.isSignedIn
        if (!isSignedIn) return

        viewModelScope.launch {
            try {
                mutableLoading.value = true
                // Clearing the old error first means observers only see an error from this
                // attempt.
                mutableError.value = null
                mainAppRepository.sendTan()
            } catch (e: Exception) {
                mutableError.value = e
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            mainAppRepository.clearLocalData()
        }
    }
}
