/*
 * Mirrors the GraphQL enum HardwareAvailability as a Kotlin enum whose rawValue keeps the exact
 * schema spelling, with UNKNOWN__ as the fallback for unlisted strings.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class HardwareAvailability(`rawValue`: String) {
    AVAILABLE("AVAILABLE"),
    LOW("LOW"),
    OUT_OF_STOCK("OUT_OF_STOCK"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Lists only the three schema values; UNKNOWN__ stays out of this list even though it is
         * an entry of the Kotlin enum.
         */
        public val type: EnumType = EnumType("HardwareAvailability", listOf("AVAILABLE", "LOW",
                "OUT_OF_STOCK"))

        /**
         * Case-sensitive linear search over every entry: "LOW" gives LOW, while "low" or any value
         * not listed here gives UNKNOWN__ instead of throwing.
         */
        public fun safeValueOf(`rawValue`: String): HardwareAvailability =
                values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    public val rawValue: String = rawValue
}
