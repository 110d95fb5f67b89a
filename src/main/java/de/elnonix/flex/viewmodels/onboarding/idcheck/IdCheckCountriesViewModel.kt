package de.elnonix.flex.viewmodels.onboarding.idcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contains functionality for the ID Check countries.
 *
 * @property repository the repository to be used to communicate with the server
 */
class IdCheckCountriesViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {

    /**
     * The state of the ID Check countries view model.
     *
     * @property searchQuery The search query
     * @property countries The countries
     * @property filteredCountries The filtered countries
     * @property isLoading Whether the countries are loading
     * @property isRefreshing Whether the countries are refreshing
     * @property error The error
     */
    data class State(
        val searchQuery: String = "",
        val countries: List<IdentificationCountry> = emptyList(),
        val filteredCountries: List<IdentificationCountry> = emptyList(),
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val error: Exception? = null,
    ) {

        /**
         * Updates the search query.
         *
         * @param searchQuery The search query
         *
         * @return A new state with the search query
         */
        fun withSearchQuery(searchQuery: String): State {
            // Case-insensitive substring match, so an empty query keeps every country.
            val filteredCountries = countries.filter { it.countryName.contains(searchQuery, ignoreCase = true) }
            return copy(searchQuery = searchQuery, filteredCountries = filteredCountries)
        }

    }

    /**
     * The state of the ID Check countries view model.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * Loads the countries.
     *
     * Loads data from the repository and updates the state accordingly.
     * Loading and error state are updated accordingly.
     *
     * @param isRefreshing Whether the countries are refreshing
     */
    fun loadCountries(isRefreshing: Boolean = false) {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isLoading = true, isRefreshing = isRefreshing, error = null)
                }

                // Germany gets the key "0", which sorts it before names starting with a letter.
                // The rest sort by countryName using case-sensitive string order.
                val countries = repository.getIdentificationCountries()
                    .sortedBy { country ->
                        if (country.isGermany) "0" else country.countryName
                    }

                // Reapplies the current query to the new list, so text typed while loading still
                // filters the result.
                mutableState.update {
                    it.copy(countries = countries, isLoading = false, isRefreshing = false)
                        .withSearchQuery(it.searchQuery)
                }
            } catch (e: Exception) {
                // On failure, countries and filteredCountries keep their previous values. Only the
                // flags and the error change.
                mutableState.update {
                    it.copy(isLoading = false, isRefreshing = false, error = e)
                }
            }
        }
    }

    /**
     * Updates the search query.
     *
     * @param text The search query
     */
    fun updateSearchQuery(text: String) {
        // Filters only the countries already loaded. Before the first successful load, the result
        // is always empty.
        mutableState.update { it.withSearchQuery(text) }
    }

}
