/*
 * Defines the selections for the FNETCustomerProductOrder field, whose customerProductId argument
 * comes from the customerProductID variable. Its result reads __typename plus a non-null id and
 * state directly, with no fragments. The private list is declared first because __root needs it at
 * initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object OrderFNETCustomerProductMutationSelections {
  /**
   * id is a non-null ID and state a non-null string, so a result lacking either cannot be
   * represented.
   */
  private val __FNETCustomerProductOrder: List<CompiledSelection> = listOf(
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
   * The field name FNETCustomerProductOrder differs from its non-null result type
   * FNETCustomerProduct. The argument is bound to the customerProductID variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProductOrder",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__FNETCustomerProductOrder).build()
  )
}
