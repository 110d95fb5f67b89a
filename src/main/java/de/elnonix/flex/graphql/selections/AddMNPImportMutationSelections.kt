/*
 * Describes the selection set of the mutation that adds an MNP import to a customer product. The
 * result selects only typename and id, with no fragment, and the single argument is bound to the
 * variable customerProductID.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

public object AddMNPImportMutationSelections {
  /**
   * With no fragment spread, callers get only the typename and identifier of the created object.
   * This list must stay declared before rootSelections, which reads it while the object
   * initializes.
   */
  private val mnpImportAddToCustomerProduct_nestedSelections: List<CompiledSelection> = listOf(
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
          name = "mnpImportAddToCustomerProduct",
          type = MNPImportCustomerProductService.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build()
        ))
        .selections(mnpImportAddToCustomerProduct_nestedSelections)

        .build()
  )
}
