/*
 * Mirrors the GraphQL enum LineActivationStateInfo as a Kotlin enum whose rawValue keeps the exact
 * schema spelling, with UNKNOWN__ catching any unlisted string.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class LineActivationStateInfo(`rawValue`: String) {
    FINISHED("FINISHED"),
    NOT_STARTED("NOT_STARTED"),
    STARTED("STARTED"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Names only the three schema values; UNKNOWN__ is left out of this list although it is an
         * entry of the Kotlin enum.
         */
        public val type: EnumType = EnumType("LineActivationStateInfo", listOf("FINISHED", "NOT_STARTED",
                "STARTED"))

        /**
         * Case-sensitive linear search over every entry: "STARTED" gives STARTED, while "started"
         * or any new server value gives UNKNOWN__ rather than an exception.
         */
        public fun safeValueOf(`rawValue`: String): LineActivationStateInfo =
                values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    public val rawValue: String = rawValue
}
