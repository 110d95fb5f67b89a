package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService

/**
 * Selections for hardwareDeliveryProviderUpdate. The result shape is the same as in the hardware
 * delivery address update.
 */
object UpdateHardwareDeliveryProviderMutationSelections {
  /**
   * The fragment applies only to AdhocPaidHardware. Any other type yields only __typename.
   */
  private val hardwareSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "AdhocPaidHardware",
      possibleTypes = listOf("AdhocPaidHardware")
    ).c(HardwareFragmentSelections.selections).a()
  )

  /**
   * Both arguments come from operation variables: hardwareID picks the service, and provider is
   * the new value.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hardwareDeliveryProviderUpdate",
      type = CompiledGraphQL.b(HardwareCustomerProductService.type)
    ).b(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("hardwareID")).a(),
      CompiledArgument.Builder("provider", CompiledVariable("provider")).a()
    )).e(hardwareSelections)
      .c()
  )
}
