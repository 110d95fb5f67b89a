/*
 * Describes the fields selected for a bill item: four scalar fields plus a productService object
 * whose own selection is productServiceSelections. That inner list adds __typename and includes
 * ProductServiceFragmentSelections for matching concrete types.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

object BillItemFragmentSelections {
  /**
   * The fragment applies only when the type is ProductService, Product or
   * ProductSpecificProductService, the listed types for the PCATObject condition; any other type
   * yields just __typename.
   */
  private val productServiceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
    ).selections(
      selections = ProductServiceFragmentSelections.selections
    ).build()
  )

  /**
   * productServiceSelections must be declared above this list, since object properties initialize
   * top to bottom.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "billedDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPayed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "netAmount",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productService",
      type = ProductService.type.notNull()
    ).selections(
      selections = productServiceSelections
    ).build()
  )
}
