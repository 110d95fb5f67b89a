/*
 * Describes the tanVerify mutation as a single root field that passes $tan and $tanReference as
 * arguments and returns a non-null Boolean.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLBoolean

public object VerifyTANMutationSelections {
  /**
   * A scalar result has no selection set, so build() follows arguments() with no selections()
   * call.
   */
  public val tanSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tanVerify",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("tan", CompiledVariable("tan")).build(),
        CompiledArgument.Builder("tanReference", CompiledVariable("tanReference")).build()
      )).build()
  )
}
