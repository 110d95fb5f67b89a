/*
 * Loads the streets for a postal code from the remote repository into a StateFlow of
 * AddressStreetsState and narrows them by a search query, routing both through the state's copy
 * helpers so the filtered list follows the latest streets and query.
 */
package de.elnonix.flex.viewmodels.onboarding.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AddressStreetViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {

    private val mutableState = MutableStateFlow(AddressStreetsState())
    val state: StateFlow<AddressStreetsState> = mutableState.asStateFlow()

    init {
        print("wat")
    }

    fun loadStreets(postalCode: String) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Only the second element of the repository's result is used as the street list.
                val streets = repository.getStreetsForPostcode(postalCode).second

                mutableState.update {
                    it.copy(isLoading = false)
                        .withStreets(streets)
                }
            } catch (e: Exception) {
                // On failure the street list is emptied, which also empties the filtered list
                // while keeping the query.
                mutableState.update { it.copy(isLoading = false, error = e).withStreets(emptyList()) }
            }
        }
    }

    fun updateSearchQuery(searchQuery: String) {
        // Filtering runs on the streets already loaded, without another request.
        mutableState.update { it.filterStreets(searchQuery) }
    }
}
