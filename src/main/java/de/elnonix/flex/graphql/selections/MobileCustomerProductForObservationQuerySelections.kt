/*
 * Describes the response shape of a query that loads one mobile customer product by the
 * customerProductID variable, selecting its id and the shared customer product fragment. The
 * nested list is declared before the root field list that refers to it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.CustomerProductFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object MobileCustomerProductForObservationQuerySelections
{
  // The fragment is declared on CustomerProduct and applies only when __typename is one of the
  // four listed types; otherwise only __typename and id are kept.
  private val customerProductSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
    ).selections(CustomerProductFragmentSelections.selections).build())

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
            name = "customerProductId",
            value = CompiledVariable("customerProductID")
          ).build())).selections(customerProductSections).build()
  )
}
