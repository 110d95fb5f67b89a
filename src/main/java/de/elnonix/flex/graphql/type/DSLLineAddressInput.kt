/*
 * Input object for a line address; strings are required, while salutation defaults to Absent and
 * is then omitted.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

data class DSLLineAddressInput(
  val city: String,
  val firstName: String,
  val lastName: String,
  val houseNumber: String,
  val postalCode: String,
  val salutation: Optional<Salutation?> = Optional.Absent,
  val street: String
)
