/*
 * Holds the four non-null strings a GraphQL fragment returns, the type name among them, as
 * fragment data.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class CustomerIdentification(
  public val __typename: String,
  public val documentTypeId: String,
  public val documentTypeName: String,
  public val issuingCountry: String,
) : Fragment.Data
