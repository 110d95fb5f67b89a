/*
 * Selects a customer's identification document type id and name and the issuing country, each a
 * required string alongside __typename.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

object CustomerIdentificationSelections {
  /**
   * documentTypeId uses the plain string type here, not GraphQLID.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "documentTypeId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "documentTypeName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issuingCountry",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
