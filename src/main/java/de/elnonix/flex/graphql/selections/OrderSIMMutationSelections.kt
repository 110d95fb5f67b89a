/*
 * Describes what the simOrder mutation returns, selecting most of the result's fields through two
 * fragments instead of listing them. The root field takes the SIM service id from the variable
 * simID. The nested list adds __typename and the fragments, whose fields come from shared fragment
 * selection lists.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object OrderSIMMutationSelections {
  /**
   * Each fragment applies only when the response's __typename is among its possible types. A
   * SIMCustomerProductService matches both, so it gets the line and the delivery fields, while a
   * DSLLineCustomerProductService would match only the first.
   */
  private val __simOrder: List<CompiledSelection> = listOf(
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
    ).selections(SIMDeliverySelections.selections).build()
  )

  val simOrderSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simOrder",
      type = SIMCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).build()
    )).selections(__simOrder).build()
  )
}
