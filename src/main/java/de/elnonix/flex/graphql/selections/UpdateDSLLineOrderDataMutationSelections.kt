/*
 * Describes the response shape of the updateDSLLineOrderData mutation as Apollo compiled
 * selections: the root field binds its two arguments to the operation variables lineID and
 * orderData, and its result is read through dataSelections. The result always carries __typename,
 * which decides which of the two fragments apply.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

object UpdateDSLLineOrderDataMutationSelections {
  /**
   * Fragments match on the runtime __typename: a DSLLineCustomerProductService gets both the line
   * fields and the DSL order fields, while a SIMCustomerProductService gets only the line fields.
   */
  private val dataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).selections(LineFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).selections(DSLLineOrderDataSelections.__root).build()
  )

  /**
   * Must stay below dataSelections, since object properties initialize in declaration order.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDSLLineOrderData",
      type = LineCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("lineID")).build(),
      CompiledArgument.Builder("data", CompiledVariable("orderData")).build()
    )).selections(dataSelections)
      .build()
  )
}
