package de.elnonix.flex.compose.components

class IndexedItemContentType(private val items: List<Any?>) {
    // Items share no distinct content type; the lookup only touches the item.
    fun contentType(index: Int): Any? {
        // An index outside items still throws here.
        items[index]
        return null
    }
}
