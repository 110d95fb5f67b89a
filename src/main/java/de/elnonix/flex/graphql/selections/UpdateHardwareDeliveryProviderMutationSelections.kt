/*
 * Describes the response shape of the hardwareDeliveryProviderUpdate mutation, with the product
 * service id bound to the hardwareID variable and the new provider to the provider variable.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService

object UpdateHardwareDeliveryProviderMutationSelections {
  /**
   * This has the same shape as the hardware delivery address update: only an AdhocPaidHardware
   * result gets the hardware fragment fields, and other types get just __typename.
   */
  private val hardwareSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdhocPaidHardware",
      possibleTypes = listOf("AdhocPaidHardware")
    ).selections(HardwareFragmentSelections.selections).build()
  )

  /**
   * Declared after hardwareSelections because object properties initialize in order, and both
   * arguments are plain variables.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hardwareDeliveryProviderUpdate",
      type = HardwareCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("hardwareID")).build(),
      CompiledArgument.Builder("provider", CompiledVariable("provider")).build()
    )).selections(hardwareSelections)
      .build()
  )
}
