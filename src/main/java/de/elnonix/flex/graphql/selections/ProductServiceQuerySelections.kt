/*
 * Describes the productService query: one root field that takes the id from the variable
 * productServiceID and returns a single ProductService, read with __typename and the shared
 * product service fragment.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

object ProductServiceQuerySelections {
  /**
   * The fragment applies to responses whose __typename is ProductService, Product or
   * ProductSpecificProductService.
   */
  private val __productService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
    ).selections(ProductServiceFragmentSelections.selections).build()
  )

  /**
   * The result here is one non-null object, not a list.
   */
  val productServiceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productService",
      type = ProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productServiceId", CompiledVariable("productServiceID")).build()
    )).selections(__productService).build()
  )
}
