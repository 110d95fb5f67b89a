/*
 * Lists the fields read for a SIM delivery: the item id and a required delivery block with an
 * optional provider name and an optional address. The address's delivery possibilities are read
 * through the DeliveryPossibility fragment. The lists nest from the innermost outward
 * (possibilities into address, address into delivery, delivery into selections), which fixes their
 * declaration order. FNETCustomerProductQuerySelections applies this set only to
 * SIMCustomerProductService lines, and only when includeDelivery is true.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryAddress
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object SIMDeliverySelections {
  /**
   * The fragment's only possible type equals its type condition, so its fields apply to every
   * possibility; __typename still lets the client confirm that match.
   */
  private val __deliveryPossibilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryPossibility",
      possibleTypes = listOf("DeliveryPossibility")
    ).selections(DeliveryPossibilityFragmentSelections.__root).build()
  )

  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryPossibilities",
      type = DeliveryPossibility.type.notNull().list().notNull()
    ).selections(__deliveryPossibilities).build()
  )

  /**
   * address is nullable; when it is null, no possibility list is read, even though that list is
   * declared [DeliveryPossibility!]!.
   */
  private val __delivery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryProvider",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = DeliveryAddress.type
    ).selections(__address).build()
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
