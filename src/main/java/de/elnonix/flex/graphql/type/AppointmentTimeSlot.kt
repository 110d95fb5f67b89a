package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AppointmentTimeSlot(
  /**
   * The raw string constant responsible for transfers to/from this enumeration.
   */
  val rawValue: String
) {
  /**
   * A time slot in the afternoon.
   */
  AFTERNOON("AFTERNOON"),
  /**
   * A time slot in the forenoon.
   */
  FORENOON("FORENOON"),
  WHENEVER("WHENEVER"),
  /**
   * UNKNOWN__ is not in the schema list below; it only marks unmatched raw values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AppointmentTimeSlot", values = listOf("AFTERNOON", "FORENOON",
        "WHENEVER"))

    /**
     * Convert from the raw value to the enumeration value.
     */
    fun safeValueOf(rawValue: String): AppointmentTimeSlot {
      // Case-sensitive exact match, e.g. "afternoon" or any unlisted string returns UNKNOWN__.
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
