/*
 * Offers logout for the contact screen: local data is cleared through the repository inside
 * viewModelScope, and the loading flag is then set.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.models.Event
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.launch

class ContactViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    appVersionProvider: AppVersionProvider,
    private val tracker: Tracker
) : ViewModel() {

    private val appVersion = appVersionProvider.version
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableEvents = MutableLiveData<Event<String>>()

    private val events: LiveData<Event<String>> =
        mutableEvents

    fun logOut() {
        viewModelScope.launch {
            // The loading flag is set only after this call returns; if it throws, the flag stays
            // unset.
            repository.clearLocalData()
            mutableLoading.value = true
        }
    }
}
