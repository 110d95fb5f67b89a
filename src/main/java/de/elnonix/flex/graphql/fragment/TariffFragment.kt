/*
 * Holds one tariff read from a GraphQL response, with its product service details nested through a
 * fragment; only ends may be null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class TariffFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val productServiceId: String,
  val productServiceInfo: ProductServiceInfo,
  val starts: String,
  val ends: String?,
) : Fragment.Data {
  data class ProductServiceInfo(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment,
  )
}
