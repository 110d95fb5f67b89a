/*
 * Lists the fields read for a contract term: a required term with start and end, and a required
 * termination block with latest termination and next end of term. Every one of these values is a
 * non-null string. The two nested lists sit above selections, which embeds them, because object
 * properties initialize in declaration order.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TermInformationTerm
import de.elnonix.flex.graphql.type.TermInformationTermination

object TermInformationFragmentSelections {
  /**
   * start and end are typed as plain strings rather than a date scalar.
   */
  private val __term: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __termination: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "latestTermination",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextEndOfTerm",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both nested objects are non-null, so a response without term or termination does not match
   * this selection.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "term",
      type = TermInformationTerm.type.notNull()
    ).selections(__term).build(),
    CompiledField.Builder(
      name = "termination",
      type = TermInformationTermination.type.notNull()
    ).selections(__termination).build()
  )
}
