/*
 * Describes the response shape of the simDeliveryAddressUpdate mutation as nested Apollo compiled
 * selections. Each private list is the selection set of one level and is handed to the field one
 * level above it, so the tree reads bottom up: providerSelections inside possibilitySelections
 * inside addressSelections inside deliverySelections, which rootSelections attaches to the
 * mutation field. Because object properties initialize in declaration order, this bottom-up order
 * of declarations must be kept.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryAddress
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object UpdateDeliveryAddressMutationSelections {
  /**
   * Fields of each DeliveryPossibility entry; all are non-null strings, so a response missing any
   * of them does not fit this shape.
   */
  private val providerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "provider",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "providerLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "earliestDeliveryDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deadline",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "laterDeliveryDate",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * deliveryPossibilities is a non-null list of non-null items, so neither the list nor any entry
   * may be null, though an empty list still fits.
   */
  private val possibilitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryPossibilities",
      type = DeliveryPossibility.type.notNull().list().notNull()
    ).selections(providerSelections)
      .build()
  )

  /**
   * deliveryProvider and address are nullable; when address is null, the possibility selections
   * below it have nothing to read.
   */
  private val addressSelections: List<CompiledSelection> = listOf(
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
    ).selections(possibilitySelections)
      .build()
  )

  private val deliverySelections: List<CompiledSelection> = listOf(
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
    ).selections(addressSelections).build()
  )

  /**
   * The address argument is an input object whose seven fields each come from their own variable
   * (for example, street is bound to the street variable), while additionalInfo and the id taken
   * from simID are top-level arguments.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simDeliveryAddressUpdate",
      type = SIMCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("additionalInfo", CompiledVariable("additionalInfo")).build(),
      CompiledArgument.Builder("address", mapOf<String, CompiledVariable>(
          "firstName" to CompiledVariable("firstName"),
          "lastName" to CompiledVariable("lastName"),
          "postalCode" to CompiledVariable("postalCode"),
          "city" to CompiledVariable("city"),
          "street" to CompiledVariable("street"),
          "houseNumber" to CompiledVariable("houseNumber"),
          "countryCode" to CompiledVariable("countryCode")
        )
      ).build(),
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).build()
    )).selections(deliverySelections)
      .build()
  )
}
