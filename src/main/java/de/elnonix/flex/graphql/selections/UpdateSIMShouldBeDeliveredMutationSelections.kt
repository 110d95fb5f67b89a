package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

public object UpdateSIMShouldBeDeliveredMutationSelections {
  /**
   * The fragment is declared on LineCustomerProductService, but only the two listed concrete types
   * can match it. Any further type with that condition must be added to possibleTypes.
   */
  private val commonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).c(LineFragmentSelections.selections).a()
  )

  /**
   * The variable simID feeds customerProductServiceId; shouldBeDelivered passes under the same
   * name.
   */
  public val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simShouldBeDeliveredUpdate",
      type = CompiledGraphQL.b(SIMCustomerProductService.type)
    )
      .b(listOf(
        CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).a(),
        CompiledArgument.Builder("shouldBeDelivered", CompiledVariable("shouldBeDelivered")).a()
      ))
      .e(commonSelections).c()
  )
}
