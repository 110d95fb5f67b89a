/*
 * Describes the paymentMethodProductServices query, which takes a product id and answers with a
 * list of product services. Each list element is read with __typename and the fields of the shared
 * product service fragment.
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

object PaymentMethodProductServicesQuerySelections {
  /**
   * The fragment's type condition is PCATObject, so its fields apply to elements whose __typename
   * is ProductService, Product or ProductSpecificProductService.
   */
  private val __paymentMethodProductServices: List<CompiledSelection> = listOf(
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
   * The type is a non-null list of non-null elements, so neither the list nor any entry may be
   * null.
   */
  val paymentMethodProductServicesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paymentMethodProductServices",
      type = ProductService.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build()
    )).selections(__paymentMethodProductServices).build()
  )
}
