/*
 * Describes the selection set of the mutation that adds a SIM to a customer product, built the
 * same way as the line mutation's: a non-null root field with two variable-bound arguments and a
 * nested list of typename plus the shared line fragment. The nested list comes first because the
 * root initializer reads it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

public object AddSIMMutationSelections {
  /**
   * No id is selected directly here. The fragment's type condition is LineCustomerProductService,
   * with the SIM and DSL line types as possible types, so a SIMCustomerProductService result
   * matches it.
   */
  private val simAddToCustomerProduct_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "LineCustomerProductService",
          possibleTypes = listOf(
              "SIMCustomerProductService",
            "DSLLineCustomerProductService"
          )
        )

        .selections(LineFragmentSelections.selections)
        .build()
  )

  /**
   * The productServiceId argument takes its value from the variable simServiceID, and
   * customerProductId from customerProductID.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "simAddToCustomerProduct",
          type = SIMCustomerProductService.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("simServiceID")
              ).build()
        ))
        .selections(simAddToCustomerProduct_nestedSelections)

        .build()
  )
}
