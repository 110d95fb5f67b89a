/*
 * Describes the query that reads a list of EECC documents. The query passes a context, a customer
 * product id and product service ids as arguments. Each document is read through
 * EECCDocumentFragmentSelections.__root, wrapped in a list object that carries only its documents.
 * Inner lists are declared first because the outer ones embed them.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.EECCDocumentFragmentSelections
import de.elnonix.flex.graphql.type.EECCDocument
import de.elnonix.flex.graphql.type.EECCDocumentList
import de.elnonix.flex.graphql.type.GraphQLString

object EECCDocumentsQuerySelections {
  /**
   * The fragment's only possible type equals its condition, so every document gets the fragment
   * fields.
   */
  private val __documents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EECCDocument",
      possibleTypes = listOf("EECCDocument")
    ).selections(EECCDocumentFragmentSelections.__root).build()
  )

  /**
   * documents is [EECCDocument!]!, so a list object with no documents still returns an empty list.
   */
  private val __eeccDocuments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "documents",
      type = EECCDocument.type.notNull().list().notNull()
    ).selections(__documents).build()
  )

  /**
   * Three arguments map to three operation variables: context to context, customerProductId to
   * customerProductID, and productServiceIds to productServiceIDs. Each variable is read at
   * runtime, and the combination of values forms this field's cache identity.
   */
  val eeccDocumentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eeccDocuments",
      type = EECCDocumentList.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("context", CompiledVariable("context")).build(),
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
      CompiledArgument.Builder("productServiceIds", CompiledVariable("productServiceIDs")).build()
    )).selections(__eeccDocuments).build()
  )
}
