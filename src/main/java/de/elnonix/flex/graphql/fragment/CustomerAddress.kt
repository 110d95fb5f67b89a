/*
 * Holds a customer's postal address from a GraphQL response; every field is required and non-null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class CustomerAddress(
  public val __typename: String,
  public val street: String,
  public val houseNumber: String,
  public val postalCode: String,
  public val city: String,
  public val countryCode: String,
) : Fragment.Data
