/*
 * Maps delivery states given as raw strings onto enum constants, and falls back to UNKNOWN__ for
 * any string it does not know.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class DeliveryState(val rawValue: String) {
  CANCELLED("CANCELLED"),
  PREPARING("PREPARING"),
  SENT("SENT"),
  DELIVERY_COMPLETED("DELIVERY_COMPLETED"),
  FAILED("FAILED"),
  RETURNED("RETURNED"),
  UNKNOWN("UNKNOWN"),

  /**
   * Fallback for raw values that match none of the known states
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("DeliveryState", listOf("CANCELLED", "PREPARING", "SENT",
        "DELIVERY_COMPLETED", "FAILED", "RETURNED", "UNKNOWN"))

    /**
     * Matches the exact, case-sensitive raw string against values(): "SENT" gives SENT, while
     * "sent" or "LOST" give UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeliveryState {
      for (enum in values()) {
        if (enum.rawValue == rawValue) {
          return enum
        }
      }
      return UNKNOWN__
    }
  }
}
