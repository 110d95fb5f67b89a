/*
 * Describes the query that reads every DSL line provider entry, with code, name and a numeric
 * priority, from a single argument-free root field.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DSLLineOtherProvider
import de.elnonix.flex.graphql.type.GraphQLInt
import de.elnonix.flex.graphql.type.GraphQLString

object DSLLineOtherProvidersQuerySelections {
  /**
   * priority is a non-null Int; the selection sets no ordering on the list, so any sorting by
   * priority happens elsewhere.
   */
  private val __dslLineOtherProviders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * No arguments are passed, and the list is [DSLLineOtherProvider!]!, so an empty result is an
   * empty list.
   */
  val otherProvidersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dslLineOtherProviders",
      type = DSLLineOtherProvider.type.notNull().list().notNull()
    ).selections(__dslLineOtherProviders).build()
  )
}
