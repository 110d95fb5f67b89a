/*
 * Holds the parsed SIMTrackingDetails fragment: a required id and delivery, a delivery state and
 * tracking details that may be null, and an optional trackingURL.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.DeliveryState

data class SIMTrackingDetails(
  val __typename: String,
  val id: String,
  val delivery: Delivery,
) : Fragment.Data {
  data class Delivery(
    val __typename: String,
    val state: DeliveryState?,
    val trackingDetails: TrackingDetails?,
  )

  data class TrackingDetails(
    val __typename: String,
    val stateId: String,
    val stateLabel: String,
    val trackingURL: String?,
  )
}
