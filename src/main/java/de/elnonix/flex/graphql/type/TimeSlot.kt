/*
 * Maps the schema enum TimeSlot to Kotlin constants and keeps UNKNOWN__ out of the schema type's
 * list of values.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class TimeSlot(public val `rawValue`: kotlin.String) {
  AFTERNOON("AFTERNOON"),
  FORENOON("FORENOON"),
  WHENEVER("WHENEVER"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType =  EnumType(
        "TimeSlot",
        listOf(
        "AFTERNOON",
        "FORENOON",
        "WHENEVER"
        )
    )

    /**
     * Matching is exact, so "forenoon" in lowercase finds nothing and yields UNKNOWN__ rather than
     * an exception.
     */
    fun safeValueOf(`rawValue`: kotlin.String): TimeSlot = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
