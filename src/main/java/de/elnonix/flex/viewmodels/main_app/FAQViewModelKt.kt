/*
 * Filtering helpers for FAQState. Three internal entry points pass their arguments to private
 * functions that filter categories by tag or by product id, or search item titles and contents.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.customer.Product

@JvmName("searchCategories_FAQState")
internal fun searchCategories(categories: List<FAQCategory>, text: String) = filterItemsByText(categories, text)

@JvmName("filterByTag_FAQState")
internal fun filterByTag(categories: List<FAQCategory>, tag: FAQTag?) = filterItemsByTag(categories, tag)

@JvmName("filterByProduct_FAQState")
internal fun filterByProduct(categories: List<FAQCategory>, product: Product?) = filterItemsByProduct(categories, product)

/**
 * Keeps items whose title, or non-null content, contains the text ignoring case, flattened across
 * all categories. Blank text such as "  " returns null rather than an empty list.
 */
private fun filterItemsByText(categories: List<FAQCategory>, text: String) = categories
    .map { category ->
        category.items.filter { item ->
            item.title.contains(text, ignoreCase = true) || item.content?.contains(text, ignoreCase = true) ?: false
        }
    }
    .flatten()
    .takeIf { text.isNotBlank() }

/**
 * A null tag keeps every item. Categories left without items are dropped, so no empty category
 * remains in the result.
 */
private fun filterItemsByTag(categories: List<FAQCategory>, tag: FAQTag?) = categories
    .map { faq -> faq.copy(items = faq.items.filter { item -> tag?.let { item.tags.contains(tag) } ?: true }) }
    .filter { faq -> faq.items.isNotEmpty() }

/**
 * Follows the tag filter's pattern, matching the product's id against each item's productIds. A
 * null product keeps every item.
 */
private fun filterItemsByProduct(categories: List<FAQCategory>, product: Product?) = categories
    .map { faq ->
        faq.copy(items = faq.items.filter { item -> product?.let { item.productIds.contains(product.id) } ?: true })
    }
    .filter { faq -> faq.items.isNotEmpty() }
