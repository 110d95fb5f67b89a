package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PoolMobileNumberCPS

public object UpdatePoolNumberMutationSelections {
  /**
   * Must stay above mutationSelections: object properties initialize in declaration order, so a
   * later position would leave it unset when read.
   */
  private val commonSelections: List<CompiledSelection> = listOf(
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
      name = "number",
      type = GraphQLString.type
    ).c()
  )

  /**
   * The variable poolNumberID feeds customerProductServiceId and phoneNumber feeds mobileNumber.
   * Renaming only one side of either pair breaks the binding.
   */
  public val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobileNumberUpdate",
      type = CompiledGraphQL.b(PoolMobileNumberCPS.type)
    )
      .b(listOf(
        CompiledArgument.Builder("customerProductServiceId", CompiledVariable("poolNumberID")).a(),
        CompiledArgument.Builder("mobileNumber", CompiledVariable("phoneNumber")).a()
      ))
      .e(commonSelections).c()
  )
}
