/*
 * Describes the response shape of an argument-free query that lists identification document
 * combinations. Each combination carries a country code and name plus its documents, and each
 * document carries a label, a type id and a list of image links. The three private lists nest
 * inside one another, from the innermost link fields up to the public root field, and are declared
 * in that order so each is initialised before the next one refers to it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.IdentificationDocument
import de.elnonix.flex.graphql.type.IdentificationDocumentCombination
import de.elnonix.flex.graphql.type.ImageItem

object IdentificationDocumentCombinationsQuerySelections
{
  private val __linkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build())

  // Both the documents list and its imageURLs list are non-null with non-null elements, so a
  // document without images must arrive with an empty list, not null.
  private val __documents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "imageURLs",
      type = ImageItem.type.notNull().list().notNull()
    ).selections(__linkSelections).build(), CompiledField.Builder(
      name = "documentTypeId",
      type = GraphQLString.type.notNull()
    ).build())

  private val combinationsSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "documents",
      type = IdentificationDocument.type.notNull().list().notNull()
    ).selections(__documents).build(), CompiledField.Builder(
      name = "countryName",
      type = GraphQLString.type.notNull()
    ).build())

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identificationDocumentCombinations",
      type = IdentificationDocumentCombination.type.notNull().list().notNull()
    ).selections(combinationsSections).build()
  )
}
