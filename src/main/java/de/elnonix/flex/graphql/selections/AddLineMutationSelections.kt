/*
 * Describes the selection set of the mutation that adds a line to a customer product: a non-null
 * root field taking two variable-bound arguments, with typename, id and the shared line fragment
 * beneath it. The nested list is initialized before the root list that embeds it, matching
 * Kotlin's top-down object initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

public object AddLineMutationSelections {
  /**
   * The object's id is returned alongside its typename. The fragment's possible types cover both
   * SIM and DSL line services, so its fields apply to either kind of result.
   */
  private val lineAddToCustomerProduct_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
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
   * The productServiceId argument reads the variable lineProductServiceID rather than
   * productServiceID, so the operation must declare that exact name.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "lineAddToCustomerProduct",
          type = LineCustomerProductService.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("lineProductServiceID")
              ).build()
        ))
        .selections(lineAddToCustomerProduct_nestedSelections)

        .build()
  )
}
