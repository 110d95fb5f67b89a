/*
 * Holds the FAQ screen's data as an immutable snapshot. The with-methods keep categories and
 * searchResults derived from unfilteredCategories plus the current tag, product and searchText,
 * and each returns a copy with those lists recomputed.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.customer.Product

data class FAQState(
    val unfilteredCategories: List<FAQCategory> = emptyList(),
    val product: Product? = null,
    val tag: FAQTag? = null,
    val categories: List<FAQCategory> = emptyList(),
    val searchText: String? = null,
    val searchResults: List<FAQItem>? = null,
    val isLoading: Boolean = false,
    val error: Exception? = null
) {
    /**
     * Replaces the raw list, then re-derives categories and search results from the tag, product
     * and search text already held in this state.
     */
    internal fun withCategories(faq: List<FAQCategory>): FAQState {
        return copy(unfilteredCategories = faq)
            .withFilters(tag, product)
            .withSearchText(searchText)
    }

    /**
     * Applies the tag filter first and the product filter second, then reruns the search so
     * searchResults match the newly filtered categories.
     */
    internal fun withFilters(tag: FAQTag?, product: Product?): FAQState {
        return copy(tag = tag, product = product, categories = filterByProduct(filterByTag(unfilteredCategories, tag), product))
            .withSearchText(searchText)
    }

    /**
     * A null text yields null searchResults. Any other text is searched over the filtered
     * categories, not the unfiltered ones.
     */
    internal fun withSearchText(text: String?) = copy(
        searchText = text,
        searchResults = text?.let { unusedText -> searchCategories(categories, text) }
    )
}
