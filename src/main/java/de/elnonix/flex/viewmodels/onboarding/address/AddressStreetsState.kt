/*
 * Holds the street list, the current query and the matching subset as an immutable value, and each
 * change returns a copy with filteredStreets recomputed from streets and the query.
 */
package de.elnonix.flex.viewmodels.onboarding.address

data class AddressStreetsState(
    val searchQuery: String = "",
    val streets: List<String> = emptyList(),
    val filteredStreets: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val error: Exception? = null,
) {
    val isFilteredEmpty: Boolean get() = filteredStreets.isEmpty()

    // Replaces the streets and re-applies the current search query
    fun withStreets(streets: List<String>): AddressStreetsState =
        copy(streets = streets).filterStreets(searchQuery)

    fun filterStreets(searchQuery: String): AddressStreetsState {
        // This is a case-insensitive substring match, so an empty query keeps every street.
        val filteredStreets = streets.filter { it.contains(searchQuery, true) }
        return copy(searchQuery = searchQuery, filteredStreets = filteredStreets)
    }
}
