/*
 * Describes the response shape of the customerIdentificationUpdate mutation, which returns a
 * Customer. The mutation has a single data argument, and its result is read in two levels: first
 * the customer id and the nullable identification, then the identification's own fields through a
 * fragment.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.CustomerIdentificationSelections
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Identification

object UpdateIdentifictionnMutationSelections {
  /**
   * The fragment's type condition equals the field's type, Identification, so its fields apply
   * whenever the identification is non-null.
   */
  private val identificationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Identification",
      possibleTypes = listOf("Identification")
    ).selections(CustomerIdentificationSelections.selections).build()
  )

  private val identificationWrapperSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "identification",
      type = Identification.type
    ).selections(identificationSelections).build()
  )

  /**
   * data is an input object built from two variables, and documentTypeId takes its value from the
   * differently cased documentTypeID variable.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerIdentificationUpdate",
      type = Customer.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("data", mapOf<String, CompiledVariable>(
          "documentNumber" to CompiledVariable("documentNumber"),
          "documentTypeId" to CompiledVariable("documentTypeID")
        )
      ).build()
    )).selections(identificationWrapperSelections).build()
  )
}
