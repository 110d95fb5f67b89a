/*
 * Describes, as Apollo compiled selections, which fields are read for one MobileCustomerProduct
 * whose customerProductId argument comes from the customerProductID variable. The root field nests
 * __MobileCustomerProduct, which holds only __typename and two type-conditioned fragments, so the
 * data selected depends on the concrete product type returned.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.FLEXDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.FUNKDataUsageSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object MobileDataUsageForObservationQuerySelections {
  /**
   * Declared above __root because object properties initialize top to bottom, so this list must
   * exist before the root field is built. A __typename of FLEXCustomerProduct picks the
   * FLEXDataUsageSelections fields, FUNKCustomerProduct picks the FUNK ones, and any other type
   * yields only __typename.
   */
  private val __MobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FLEXCustomerProduct",
      possibleTypes = listOf("FLEXCustomerProduct")
    ).selections(FLEXDataUsageSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "FUNKCustomerProduct",
      possibleTypes = listOf("FUNKCustomerProduct")
    ).selections(FUNKDataUsageSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
