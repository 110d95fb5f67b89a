/*
 * Describes the response shape of the simICCIDUpdate mutation, which takes the SIM product service
 * id from simID and the new value from iccid.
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

object UpdateICCIDMutationSelections {
  /**
   * These fields are read straight from the result without fragments; iccid is nullable, so a
   * response may carry it as null while id and state must be present.
   */
  private val simFieldSelections: List<CompiledSelection> = listOf(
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
      name = "iccid",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both arguments are plain variables, so no literal values are sent with this field.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simICCIDUpdate",
      type = SIMCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("simID")).build(),
      CompiledArgument.Builder("iccid", CompiledVariable("iccid")).build()
    )).selections(simFieldSelections)
      .build()
  )
}
