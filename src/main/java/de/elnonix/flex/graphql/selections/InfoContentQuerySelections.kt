/*
 * Describes the response shape of a query that reads info content entries for one product. The
 * root InfoContentList field takes no arguments; its nested all field takes the productID variable
 * and returns the entries, each with title, content, validity bounds and tags.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.InfoContent
import de.elnonix.flex.graphql.type.InfoContentList

object InfoContentQuerySelections
{
  // Only tags may be null; every other entry field is declared non-null, including both validity
  // bounds, which are typed as strings.
  private val contentSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "validFrom",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "validUntil",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type
    ).build())

  // all is aliased to messages, so the entries appear under the messages key in the response while
  // the server still resolves the all field.
  private val allSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "all",
      type = InfoContent.type.notNull().list().notNull()
    ).alias("messages").arguments(listOf(CompiledArgument.Builder(
            name = "productId",
            value = CompiledVariable("productID")
          ).build())).selections(contentSections).build())

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "InfoContentList",
      type = InfoContentList.type.notNull()
    ).selections(allSections).build()
  )
}
