/*
 * Describes the response shape of a query that lists the product services of a line for the
 * productID variable. Each list element selects only __typename plus the shared product service
 * fragment, so all other fields come from that fragment.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

object LineProductServicesQuerySelections
{
  // The fragment is declared on PCATObject but applies only when __typename is ProductService,
  // Product or ProductSpecificProductService; for any other returned type only __typename is kept.
  private val productSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
    ).selections(ProductServiceFragmentSelections.selections).build())

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lineProductServices",
      type = ProductService.type.notNull().list().notNull()
    ).arguments(listOf(CompiledArgument.Builder(
            name = "productId",
            value = CompiledVariable("productID")
          ).build())).selections(productSections).build()
  )
}
