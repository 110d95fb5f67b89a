/*
 * Lists the fields read for a tariff: its ids, state, a required start string, an optional end
 * string, and the linked product service, read through ProductServiceFragmentSelections. The
 * product service list is declared first because selections embeds it and object properties
 * initialize in order. FNETCustomerProductQuerySelections applies this set to each element of
 * tariffs.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

object TariffFragmentSelections {
  /**
   * The fragment is written on PCATObject but matches only when the returned __typename is one of
   * the three listed types; any other type yields just __typename here.
   */
  private val __productServiceInfo: List<CompiledSelection> = listOf(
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
   * starts is required and ends is nullable; productServiceInfo is non-null, so every tariff is
   * expected to carry its product service.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productServiceInfo",
      type = ProductService.type.notNull()
    ).selections(__productServiceInfo).build(),
    CompiledField.Builder(
      name = "starts",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build()
  )
}
