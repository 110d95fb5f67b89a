/*
 * Describes the selection set of the mutation that adds a tariff to a customer product: one
 * non-null root field with two arguments bound to operation variables, and a nested list that
 * returns only typename and id.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TariffCustomerProductService

public object AddTariffMutationSelections {
  /**
   * Without a fragment spread, only these two fields are read from the result. The list must stay
   * above rootSelections, whose initializer embeds it.
   */
  private val tariffAddToCustomerProduct_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build()
  )

  /**
   * productServiceId takes its value from the variable tariffID, so the operation's tariff
   * variable must carry that name; customerProductId reads customerProductID.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "tariffAddToCustomerProduct",
          type = TariffCustomerProductService.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("tariffID")
              ).build()
        ))
        .selections(tariffAddToCustomerProduct_nestedSelections)

        .build()
  )
}
