/*
 * Looks up cities for a postal code and publishes the result as immutable state. The screen calls
 * loadCities and observes state. Each call moves through loading and then ends in either success
 * or an error.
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

class AddressCityViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {
    private val mutableState = MutableStateFlow(AddressCityState())
    val state: StateFlow<AddressCityState> = mutableState.asStateFlow()

    fun loadCities(postalCode: String) {
        // Each call starts its own coroutine in the view model's scope, and none is cancelled by a
        // later call.
        viewModelScope.launch {
            try {
                // Clears any earlier error before loading so the screen shows progress rather than
                // a stale failure.
                mutableState.update { it.copy(error = null, isLoading = true) }

                // Only the first component of the repository result is kept as the city list.
                val cities = repository.getStreetsForPostcode(postalCode).first

                // The postal code is stored only on success, so a failed lookup leaves the
                // previous code in state.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        postalCode = postalCode,
                        cities = cities,
                    )
                }
            } catch (error: Exception) {
                // Empties the cities on failure so no list from an earlier lookup stays on screen.
                mutableState.update {
                    it.copy(error = error, isLoading = false, cities = listOf())
                }
            }
        }
    }
}
