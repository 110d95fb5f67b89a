/*
 * Maps the GraphQL enum OtherContractType to Kotlin constants, with UNKNOWN__ covering raw values
 * the schema descriptor does not list.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class OtherContractType(val rawValue: String) {
  Prepaid("Prepaid"),
  Postpaid("Postpaid"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "OtherContractType",
      listOf(
        "Prepaid",
        "Postpaid"
      )
    )

    /**
     * Matching is exact and case-sensitive, so "Postpaid" gives Postpaid but "postpaid" falls
     * through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OtherContractType = values().find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
