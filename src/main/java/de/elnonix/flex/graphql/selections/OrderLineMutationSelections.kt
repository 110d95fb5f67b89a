/*
 * Defines the selections for the lineOrder field, which takes customerProductServiceId from the
 * lineID variable and returns a non-null LineCustomerProductService. The result reads __typename
 * and then up to three fragments. The shared line fields apply to both SIM and DSL lines, and each
 * type-specific fragment adds its own fields. Which fragments apply is decided by comparing
 * __typename with each fragment's possible types.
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
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

object OrderLineMutationSelections {
  /**
   * Fragments overlap by type. A result with __typename DSLLineCustomerProductService matches the
   * first and third fragments, so it receives the LineFragmentSelections fields plus
   * DSLLineOrderDataSelections. A SIMCustomerProductService matches the first and second
   * fragments, so it gets the line fields plus SIMDeliverySelections. Any other typename gets only
   * __typename.
   */
  private val __lineOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).selections(LineFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(SIMDeliverySelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).selections(DSLLineOrderDataSelections.__root).build()
  )

  /**
   * The argument customerProductServiceId is filled from the lineID variable, so that variable
   * must be present when the selections are resolved.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lineOrder",
      type = LineCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("lineID")).build()
    )).selections(__lineOrder).build()
  )
}
