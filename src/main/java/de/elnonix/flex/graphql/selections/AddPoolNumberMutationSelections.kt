/*
 * Describes the selection set of the mutation that adds a pool mobile number to a customer
 * product: one non-null root field whose single argument reads the variable customerProductID,
 * returning only typename and id.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PoolMobileNumberCPS

public object AddPoolNumberMutationSelections {
  /**
   * With no fragment spread, only the typename and id of the created object are selected. This
   * list is initialized first because the root field below embeds it.
   */
  private val mobileNumberAddToCustomerProduct_nestedSelections: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build()
  )

  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "mobileNumberAddToCustomerProduct",
          type = PoolMobileNumberCPS.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build()
        ))
        .selections(mobileNumberAddToCustomerProduct_nestedSelections)

        .build()
  )
}
