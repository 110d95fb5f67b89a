/*
 * Describes the mutation that switches line barring on a fixed-network customer product. It passes
 * the product id and the desired barring state, and reads back the product's id and its
 * hasBarredLine flag.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object FNETCustomerProductChangeLineBarringMutationSelections {
  /**
   * Fields read from the product the mutation returns; hasBarredLine reflects the state the server
   * reports after the change.
   */
  private val __FNETCustomerProductChangeLineBarring: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * desiredStateForHasBarredLine takes the isEnabled variable, so isEnabled true requests a barred
   * line. customerProductId takes customerProductID.
   */
  val lineBarringSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProductChangeLineBarring",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
      CompiledArgument.Builder("desiredStateForHasBarredLine", CompiledVariable("isEnabled")).build()
    )).selections(__FNETCustomerProductChangeLineBarring).build()
  )
}
