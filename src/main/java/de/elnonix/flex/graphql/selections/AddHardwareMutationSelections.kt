/*
 * Describes the selection set of the mutation that adds hardware to a customer product: one
 * non-null root field, two arguments read from operation variables, and a nested list with the
 * typename and the hardware fragment. The nested list is declared first because the root field's
 * initializer reads it while the object initializes.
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

public object AddHardwareMutationSelections {
  /**
   * The fragment applies only when the returned typename is AdhocPaidHardware; an object of any
   * other type yields just its typename from this list.
   */
  private val hardwareAddToCustomerProduct_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "AdhocPaidHardware",
          possibleTypes = listOf(
              "AdhocPaidHardware"
          )
        )

        .selections(HardwareFragmentSelections.selections)
        .build()
  )

  /**
   * Both arguments are bound to variables by name: customerProductId reads customerProductID and
   * productServiceId reads productServiceID.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hardwareAddToCustomerProduct",
          type = HardwareCustomerProductService.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("productServiceID")
              ).build()
        ))
        .selections(hardwareAddToCustomerProduct_nestedSelections)

        .build()
  )
}
