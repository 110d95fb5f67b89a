/*
 * Holds the selection tree of the MobileCustomerProductOrder mutation: one root field, typed
 * MobileCustomerProduct, that takes the product id and nests the __typename, id and state of the
 * result for response parsing and the normalized cache.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object OrderMobileCustomerProductMutationSelections {
  private val __MobileCustomerProductOrder: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * The argument customerProductId is bound to the operation variable customerProductID, and the
   * variable's value at run time is what gets sent, so the two names may differ.
   */
  val mobileCustomerProductOrderSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProductOrder",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProductOrder).build()
  )
}
