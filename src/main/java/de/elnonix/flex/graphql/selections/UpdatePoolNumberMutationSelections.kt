/*
 * Describes the mobileNumberUpdate mutation as Apollo selection objects. The root field takes the
 * service ID from $poolNumberID and the new number from $phoneNumber, and reads back the fields in
 * commonSelections from the non-null PoolMobileNumberCPS result.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PoolMobileNumberCPS

public object UpdatePoolNumberMutationSelections {
  /**
   * Declared before mutationSelections because object properties initialise in order. number is
   * the only field here passed without notNull(), so a null number in the response fits this
   * shape, but a null id or state does not.
   */
  private val commonSelections: List<CompiledSelection> = listOf(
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
      name = "number",
      type = GraphQLString.type
    ).build()
  )

  public val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobileNumberUpdate",
      type = PoolMobileNumberCPS.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("customerProductServiceId", CompiledVariable("poolNumberID")).build(),
        CompiledArgument.Builder("mobileNumber", CompiledVariable("phoneNumber")).build()
      ))
      .selections(commonSelections).build()
  )
}
