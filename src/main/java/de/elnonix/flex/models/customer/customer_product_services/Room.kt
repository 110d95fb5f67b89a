/*
 * Restricts rooms to four fixed labels: constructor and instances are private, so callers get them
 * only through all, in declared order.
 */
package de.elnonix.flex.models.customer.customer_product_services

import kotlin.jvm.JvmInline

@JvmInline
value class Room private constructor(val value: String) {
    companion object {
        private val LIVING_ROOM = Room("WoZi")
        private val HALLWAY = Room("Flur")
        private val BEDROOM = Room("SchlZi")
        private val OTHER = Room("Sonstiges")

        val all: List<Room> = listOf(
            LIVING_ROOM,
            HALLWAY,
            BEDROOM,
            OTHER
        )
    }
}
