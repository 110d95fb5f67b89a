/*
 * Loads FAQ categories from the repository inside viewModelScope and exposes them as a read-only
 * StateFlow of FAQState. Loading and error flags are set around the request. Search changes the
 * same state directly, without loading again.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FAQViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {
    private val mutableState: MutableStateFlow<FAQState> = MutableStateFlow(FAQState())
    val state: StateFlow<FAQState> = mutableState.asStateFlow()

    fun fetchAllFaqs(filterTag: FAQTag?, filterProduct: Product?, products: List<Product>) {
        viewModelScope.launch {
            try {
                // Marks loading and clears any earlier error before the request, so a retry does
                // not keep showing the old failure.
                mutableState.update { state -> state.copy(isLoading = true, error = null) }
                val categories = repository.getFaqCategories(products)
                // withCategories first reapplies the old filters. withFilters then replaces them
                // with the filters passed in, while the current search text is kept and run again.
                mutableState.update { state ->
                    state.copy(isLoading = false)
                        .withCategories(categories)
                        .withFilters(filterTag, filterProduct)
                }
            } catch (ex: Exception) {
                // On failure the previously loaded categories stay in place. Only the loading flag
                // and the error change.
                mutableState.update { state -> state.copy(isLoading = false, error = ex) }
            }
        }
    }

    /**
     * Runs synchronously over the already filtered categories. A null or blank text leaves the
     * results as null.
     */
    fun search(text: String?) {
        mutableState.update { state ->
            state.withSearchText(text)
        }
    }
}
