/*
 * Describes the query that reads a fixed-network customer product by id for observation. It reads
 * the product's id plus every field of CustomerProductFragmentSelections, applied through a
 * fragment on the CustomerProduct type. The product list is declared before the root field that
 * embeds it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.CustomerProductFragmentSelections
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object FNETCustomerProductForObservationQuerySelections {
  /**
   * The fragment is on CustomerProduct and applies only when __typename is one of the four listed
   * types; for any other type, only __typename and id are read.
   */
  private val __FNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
    ).selections(CustomerProductFragmentSelections.selections).build()
  )

  /**
   * The argument customerProductId is bound to the customerProductID variable, which becomes part
   * of this field's cache identity.
   */
  val customerProductSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__FNETCustomerProduct).build()
  )
}
