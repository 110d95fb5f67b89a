package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Consent(
  /**
   * The raw string constant responsible for transfers to/from this enumeration.
   */
  val rawValue: String
) {
  NONE("NONE"),
  FULL("FULL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out, so the schema lists only NONE and FULL.
     */
    val type: EnumType = EnumType("Consent", values = listOf("NONE", "FULL"))

    /**
     * Convert from the raw value to the enumeration value.
     */
    fun safeValueOf(rawValue: String): Consent {
      // Exact, case-sensitive lookup; "full" or any unlisted value yields UNKNOWN__, never throws.
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
