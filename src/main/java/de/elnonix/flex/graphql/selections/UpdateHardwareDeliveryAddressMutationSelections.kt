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
 * Selections for hardwareDeliveryAddressUpdate.
 */
object UpdateHardwareDeliveryAddressMutationSelections {
  /**
   * Only AdhocPaidHardware results get the hardware fragment fields. Other hardware types return
   * just __typename.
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
   * additionalInfo is a fixed literal rather than a variable, so callers can't set it. The address
   * is passed whole as one variable.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hardwareDeliveryAddressUpdate",
      type = CompiledGraphQL.b(HardwareCustomerProductService.type)
    ).b(listOf(
      CompiledArgument.Builder("additionalInfo", "").a(),
      CompiledArgument.Builder("address", CompiledVariable("address")).a(),
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("hardwareID")).a()
    )).e(hardwareSelections)
      .c()
  )
}
