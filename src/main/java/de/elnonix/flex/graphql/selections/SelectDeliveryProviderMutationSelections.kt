/*
 * Describes the simDeliveryProviderUpdate mutation, which sets the delivery provider of a SIM
 * service and returns the updated service. The three lists nest from the inside out: the delivery
 * fields, then the service's fields, then the root field with its two arguments.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object SelectDeliveryProviderMutationSelections {
  /**
   * Only the chosen provider is read back; it is nullable, so a delivery without a provider still
   * parses.
   */
  private val __delivery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryProvider",
      type = GraphQLString.type
    ).build()
  )

  private val __simDeliveryProviderUpdate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delivery",
      type = DeliveryDetails.type.notNull()
    ).selections(__delivery).build()
  )

  /**
   * Each argument is bound by name to an operation variable: customerProductServiceId to simID and
   * provider to providerID.
   */
  val simDeliveryProviderUpdateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simDeliveryProviderUpdate",
      type = SIMCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).build(),
      CompiledArgument.Builder("provider", CompiledVariable("providerID")).build()
    )).selections(__simDeliveryProviderUpdate).build()
  )
}
