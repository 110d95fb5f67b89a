/*
 * Maps the GraphQL enum Salutation to Kotlin constants, with UNKNOWN__ covering raw values the
 * schema descriptor does not list.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Salutation(val rawValue: String) {
  HERR("HERR"),
  FRAU("FRAU"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "Salutation",
      listOf(
        "HERR",
        "FRAU"
      )
    )

    /**
     * Matching is exact, so "FRAU" gives FRAU while "Frau" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Salutation = values().find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
