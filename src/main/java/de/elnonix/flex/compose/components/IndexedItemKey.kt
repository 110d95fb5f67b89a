/*
 * Builds a lazy-list key by passing keyOf the index and its item.
 */
package de.elnonix.flex.compose.components

class IndexedItemKey(private val keyOf: (Int, Any?) -> Any, private val items: List<Any>) {
    fun key(index: Int) = keyOf(index, items[index])
}
