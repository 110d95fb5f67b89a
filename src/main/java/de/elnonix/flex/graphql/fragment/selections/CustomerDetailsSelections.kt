/*
 * Selects a customer's first and last name, date of birth and contact email, plus __typename, all
 * as required strings.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

object CustomerDetailsSelections {
  /**
   * dateOfBirth is typed as a plain string, so no date parsing happens at this level.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dateOfBirth",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contactEmail",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
