/*
 * Compiled Apollo selections for a mutation that calls simActivate on a SIM customer product
 * service and reads back its __typename, id and state. The private result list is declared first
 * so that it is initialized before activateSimSelections references it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object FlexActivateSIMMutationSelections {
  /**
   * id and state are both required, so every successful activation returns the SIM's identifier
   * and its state string.
   */
  private val __simActivate: List<CompiledSelection> = listOf(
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
   * The argument customerProductServiceId is bound to the variable simID, which is named
   * differently from the argument.
   */
  val activateSimSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simActivate",
      type = SIMCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).build()
    )).selections(__simActivate).build()
  )
}
