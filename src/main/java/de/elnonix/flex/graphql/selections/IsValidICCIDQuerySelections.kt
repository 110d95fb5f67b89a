/*
 * Describes a single-field query that asks the server whether an iccid is valid for a given SIM
 * product service and returns a non-null Boolean.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLBoolean

object IsValidICCIDQuerySelections
{
  // The schema argument simProductServiceId is bound to the operation variable
  // simProductServiceID, whose name differs only in case.
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "iccidIsValid",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
            name = "iccid",
            value = CompiledVariable("iccid")
          ).build(), CompiledArgument.Builder(
            name = "simProductServiceId",
            value = CompiledVariable("simProductServiceID")
          ).build())).build()
  )
}
