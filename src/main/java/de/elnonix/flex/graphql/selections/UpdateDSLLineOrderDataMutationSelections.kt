package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

/**
 * Selections for the updateDSLLineOrderData mutation, read back as a line product service.
 */
object UpdateDSLLineOrderDataMutationSelections {
  /**
   * Both fragments can match a DSLLineCustomerProductService result, so such a result gets the
   * line fields and the DSL order data together; a SIM result gets only the line fields.
   */
  private val dataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).c(LineFragmentSelections.selections).a(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).c(DSLLineOrderDataSelections.selections).a()
  )

  /**
   * The argument names belong to the schema. lineID and orderData must match the variable names
   * the operation declares.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDSLLineOrderData",
      type = CompiledGraphQL.b(LineCustomerProductService.type)
    ).b(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("lineID")).a(),
      CompiledArgument.Builder("data", CompiledVariable("orderData")).a()
    )).e(dataSelections)
      .c()
  )
}
