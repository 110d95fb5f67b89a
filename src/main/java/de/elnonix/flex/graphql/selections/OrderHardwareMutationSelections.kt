/*
 * Builds the selections for the hardwareOrder field, which takes a cpsId argument from the
 * hardwareID variable and returns a non-null HardwareCustomerProductService. The result reads
 * __typename and adds the HardwareFragmentSelections fields only when that typename is
 * AdhocPaidHardware.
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

object OrderHardwareMutationSelections {
  /**
   * AdhocPaidHardware is the only possible type of the fragment. A result of any other concrete
   * type therefore carries just __typename.
   */
  private val __hardwareOrder: List<CompiledSelection> = listOf(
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
   * The argument name cpsId and the variable name hardwareID differ. Callers must supply a
   * variable named hardwareID.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hardwareOrder",
      type = HardwareCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("cpsId", CompiledVariable("hardwareID")).build()
    )).selections(__hardwareOrder).build()
  )
}
