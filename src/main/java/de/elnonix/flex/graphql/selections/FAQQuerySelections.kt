/*
 * Describes the FAQ query. The root FAQs field is read under the alias faq, and its all field
 * under the alias entries, so results sit at faq.entries. Each entry carries tags, title, content,
 * category, a Float priority and a list of product ids. The entry list is filtered by the
 * productIDs variable.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FAQ
import de.elnonix.flex.graphql.type.FAQs
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLString

object FAQQuerySelections {
  /**
   * tags is a single non-null string, not a list. productIds is [String!]!, so an entry with no
   * product ids yields an empty list.
   */
  private val __entries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productIds",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * The schema field all is read under the alias entries. Its productIds argument comes from the
   * productIDs variable, so different product id lists give different entry sets.
   */
  private val __faq: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "all",
      type = FAQ.type.notNull().list().notNull()
    ).alias("entries").arguments(listOf(
      CompiledArgument.Builder("productIds", CompiledVariable("productIDs")).build()
    )).selections(__entries).build()
  )

  /**
   * The alias faq makes the response key differ from the schema field FAQs; code reading the
   * response must use faq.
   */
  val faqsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FAQs",
      type = FAQs.type.notNull()
    ).alias("faq").selections(__faq).build()
  )
}
