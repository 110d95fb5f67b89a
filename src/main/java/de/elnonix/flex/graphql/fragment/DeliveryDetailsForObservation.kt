/*
 * Holds an observation id with its delivery details: an optional provider and an optional address
 * whose delivery possibilities each wrap a DeliveryPossibilityFragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class DeliveryDetailsForObservation(
  val __typename: String,
  val observationId: String,
  val delivery: Delivery,
) : Fragment.Data {
  data class Delivery(
    val __typename: String,
    val deliveryProvider: String?,
    val address: Address?,
  )

  data class Address(
    val __typename: String,
    val deliveryPossibilities: List<DeliveryPossibility>,
  )

  data class DeliveryPossibility(
    val __typename: String,
    val deliveryPossibilityFragment: DeliveryPossibilityFragment,
  )
}
