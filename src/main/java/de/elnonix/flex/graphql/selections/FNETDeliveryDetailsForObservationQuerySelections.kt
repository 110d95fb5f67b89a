/*
 * Compiled Apollo selections for a query that fetches one FNETCustomerProduct by the
 * customerProductID variable, together with delivery details for its lines taken from
 * DeliveryDetailsForObservationSelections. Nesting runs from customerProductSelections to
 * __FNETCustomerProduct, then __lines, then the fragment. The lists are declared innermost first
 * because the object's properties initialize in declaration order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.DeliveryDetailsForObservationSelections
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

object FNETDeliveryDetailsForObservationQuerySelections {
  /**
   * The fragment names only SIMCustomerProductService. A line whose __typename is any other type
   * therefore yields only its __typename and no delivery fields.
   */
  private val __lines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(DeliveryDetailsForObservationSelections.__root).build()
  )

  /**
   * lines is typed [LineCustomerProductService!]!, so neither the list nor any element may be null
   * in the response.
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
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.type.notNull().list().notNull()
    ).selections(__lines).build()
  )

  /**
   * The argument customerProductId is bound to the variable customerProductID. The casing differs:
   * the argument name follows the schema and the variable name follows the operation.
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
