package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

/**
 * Selections for simICCIDUpdate, which returns the updated SIM service.
 */
object UpdateICCIDMutationSelections {
  /**
   * These are plain fields with no fragment: id, state and the new iccid, which is selected with
   * its bare type.
   */
  private val simFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "state",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "iccid",
      type = GraphQLString.type
    ).c()
  )

  /**
   * The simID and iccid variables must both be declared by the operation.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simICCIDUpdate",
      type = CompiledGraphQL.b(SIMCustomerProductService.type)
    ).b(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).a(),
      CompiledArgument.Builder("iccid", CompiledVariable("iccid")).a()
    )).e(simFieldSelections)
      .c()
  )
}
