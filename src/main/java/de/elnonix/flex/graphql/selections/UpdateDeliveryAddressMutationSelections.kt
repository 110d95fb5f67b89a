package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.type.DeliveryAddress
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

/**
 * Selections for simDeliveryAddressUpdate. Results nest as delivery, then address, then
 * deliveryPossibilities, then one provider entry per possibility.
 */
object UpdateDeliveryAddressMutationSelections {
  /**
   * Fields read for each delivery possibility, all as strings. The date fields are not parsed
   * here.
   */
  private val providerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "provider",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "providerLabel",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "earliestDeliveryDate",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "deadline",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "laterDeliveryDate",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c()
  )

  /**
   * deliveryPossibilities is a list of DeliveryPossibility objects, and every entry uses
   * providerSelections.
   */
  private val possibilitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "deliveryPossibilities",
      type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(DeliveryPossibility.objectType)))
    ).e(providerSelections)
      .c()
  )

  /**
   * deliveryProvider and address use the bare type with no wrapper, unlike the fields around them.
   */
  private val addressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "deliveryProvider",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "address",
      type = DeliveryAddress.objectType
    ).e(possibilitySelections)
      .c()
  )

  /**
   * Top level of the returned SIM service: its id plus the delivery details.
   */
  private val deliverySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "delivery",
      type = CompiledGraphQL.b(DeliveryDetails.objectType)
    ).e(addressSelections).c()
  )

  /**
   * The address input object is built here from seven separate operation variables, one per key.
   * Renaming a key changes the schema field it sets, and renaming a value changes the variable
   * that has to be supplied. The SIM is chosen by simID.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simDeliveryAddressUpdate",
      type = CompiledGraphQL.b(SIMCustomerProductService.type)
    ).b(listOf(
      CompiledArgument.Builder("additionalInfo", CompiledVariable("additionalInfo")).a(),
      CompiledArgument.Builder("address", mapOf<String, CompiledVariable>(
          "firstName" to CompiledVariable("firstName"),
          "lastName" to CompiledVariable("lastName"),
          "postalCode" to CompiledVariable("postalCode"),
          "city" to CompiledVariable("city"),
          "street" to CompiledVariable("street"),
          "houseNumber" to CompiledVariable("houseNumber"),
          "countryCode" to CompiledVariable("countryCode")
        )
      ).a(),
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).a()
    )).e(deliverySelections)
      .c()
  )
}
