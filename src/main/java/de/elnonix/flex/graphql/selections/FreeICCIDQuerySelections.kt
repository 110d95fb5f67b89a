/*
 * Compiled Apollo selections for a query that asks the DevHelper root field for a freeICCID
 * string, given a SIM product service id.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DevHelper
import de.elnonix.flex.graphql.type.GraphQLString

object FreeICCIDQuerySelections {
  /**
   * The argument sits on the nested freeICCID field and not on DevHelper. The freeICCID value is
   * non-null.
   */
  private val __DevHelper: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "freeICCID",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("simProductServiceId", CompiledVariable("simProductServiceID")).build()
    )).build()
  )

  /**
   * DevHelper takes no arguments. It is declared after __DevHelper because the object's properties
   * initialize in order.
   */
  val devHelperSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "DevHelper",
      type = DevHelper.type.notNull()
    ).selections(__DevHelper).build()
  )
}
