/*
 * Describes the simShouldBeDeliveredUpdate mutation as Apollo selection objects. It passes $simID
 * and $shouldBeDelivered as arguments. The updated service is read only through __typename and the
 * line fragment, so any other field a caller needs has to come from LineFragmentSelections.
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

public object UpdateSIMShouldBeDeliveredMutationSelections {
  /**
   * The fragment's type condition is LineCustomerProductService, but it applies only when
   * __typename is one of the two listed types. For this field's SIMCustomerProductService result
   * it matches, and __typename is what decides that.
   */
  private val commonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).selections(LineFragmentSelections.selections).build()
  )

  public val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simShouldBeDeliveredUpdate",
      type = SIMCustomerProductService.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).build(),
        CompiledArgument.Builder("shouldBeDelivered", CompiledVariable("shouldBeDelivered")).build()
      ))
      .selections(commonSelections).build()
  )
}
