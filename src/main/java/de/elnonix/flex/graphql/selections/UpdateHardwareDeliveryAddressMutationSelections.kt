/*
 * Describes the response shape of the hardwareDeliveryAddressUpdate mutation: the root field takes
 * the address as one variable and the product service id from hardwareID, and reads the result
 * through hardwareSelections.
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

object UpdateHardwareDeliveryAddressMutationSelections {
  /**
   * The hardware fragment fields apply only when the returned __typename is AdhocPaidHardware; any
   * other type yields just __typename.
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
   * additionalInfo is a fixed literal rather than a variable, so unlike the address and the id it
   * is the same on every call.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hardwareDeliveryAddressUpdate",
      type = HardwareCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("additionalInfo", "").build(),
      CompiledArgument.Builder("address", CompiledVariable("address")).build(),
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("hardwareID")).build()
    )).selections(hardwareSelections)
      .build()
  )
}
