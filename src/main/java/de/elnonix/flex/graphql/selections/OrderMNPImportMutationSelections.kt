/*
 * Describes, as a tree of compiled fields, what the mnpImportOrder mutation returns, so the
 * response can be parsed and stored in the normalized cache. The public list holds the root field
 * with its argument, and that field nests the private list of the returned object's fields.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

object OrderMNPImportMutationSelections {
  /**
   * The returned service's fields; __typename, id and state are all declared non-null.
   */
  private val __mnpImportOrder: List<CompiledSelection> = listOf(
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
   * The argument customerProductServiceId takes its value from the operation variable mnpImportID.
   */
  val mnpImportOrderSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpImportOrder",
      type = MNPImportCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("mnpImportID")).build()
    )).selections(__mnpImportOrder).build()
  )
}
