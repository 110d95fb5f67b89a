/*
 * Describes the response shape of an argument-free query that lists the other MNP providers, each
 * with a non-null name and shortcut.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPOtherProvider

object MNPProvidersQuerySelections
{
  private val providersSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "shortcut",
      type = GraphQLString.type.notNull()
    ).build())

  // The list and each provider in it are non-null, so the absence of providers arrives as an empty
  // list.
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpOtherProviders",
      type = MNPOtherProvider.type.notNull().list().notNull()
    ).selections(providersSections).build()
  )
}
