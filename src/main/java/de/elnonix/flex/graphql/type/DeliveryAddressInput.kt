/*
 * Input value for a delivery address in which every field is required and non-null.
 */
package de.elnonix.flex.graphql.type

data class DeliveryAddressInput(
  val firstName: String,
  val lastName: String,
  val street: String,
  val houseNumber: String,
  val postalCode: String,
  val city: String,
  val countryCode: String
)
