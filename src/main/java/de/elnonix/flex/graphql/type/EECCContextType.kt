package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class EECCContextType(val rawValue: String) {
  EECC_ORDER("EECC_ORDER"),
  EECC_TARIFF("EECC_TARIFF"),

  /**
   * Fallback for raw values that match none of the known context types
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is not a schema value, so it stays out of this list.
     */
    val type: EnumType = EnumType("EECCContextType", listOf("EECC_ORDER", "EECC_TARIFF"))

    /**
     * The match is case-sensitive, so for example "eecc_order" yields UNKNOWN__, not EECC_ORDER.
     */
    fun safeValueOf(rawValue: String): EECCContextType {
      for (enum in values()) {
        if (enum.rawValue == rawValue) {
          return enum
        }
      }
      return UNKNOWN__
    }
  }
}
