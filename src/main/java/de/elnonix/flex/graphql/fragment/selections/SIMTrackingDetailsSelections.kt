/*
 * Lists the fields read to track a SIM shipment: the item id and a required delivery block with an
 * optional state and optional tracking details (state id, state label and an optional link).
 * Tracking details nest into delivery and delivery into selections, so the lists keep that
 * declaration order. FNETCustomerProductQuerySelections adds this set to SIM lines when
 * includeTracking is true, beside SIMDeliverySelections, which reads other fields of the same
 * delivery field.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryState
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TrackingDetails

object SIMTrackingDetailsSelections {
  private val __trackingDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stateId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stateLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * state is a leaf field with no sub-selections, while the nullable trackingDetails carries its
   * own nested list.
   */
  private val __delivery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = DeliveryState.type
    ).build(),
    CompiledField.Builder(
      name = "trackingDetails",
      type = TrackingDetails.type
    ).selections(__trackingDetails).build()
  )

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delivery",
      type = DeliveryDetails.type.notNull()
    ).selections(__delivery).build()
  )
}
