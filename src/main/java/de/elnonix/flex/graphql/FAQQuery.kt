/*
 * Defines the GraphQL query that loads the FAQ entries for a list of product IDs as an Apollo
 * Query. Apollo calls serializeVariables to write productIDs through the variables adapter and
 * sends the document or its id. It then decodes the JSON reply through adapter() into the nested
 * Data, Faq and Entry classes. rootField() supplies the selection tree rooted at the schema's
 * Query type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FAQQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FAQQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.FAQQuerySelections

data class FAQQuery(
  val productIDs: List<String>,
) : Query<FAQQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit {
    FAQQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data response adapter as an object adapter without buffering.
   */
  public override fun adapter(): Adapter<Data> = FAQQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Query.type
      )
      .selections(FAQQuerySelections.faqsSelections)
      .build()

  data class Data(
    val faq: Faq,
  ) : Query.Data

  data class Faq(
    val __typename: String,
    val entries: List<Entry>,
  )

  data class Entry(
    val __typename: String,
    val tags: String,
    val title: String,
    val content: String,
    val category: String,
    val priority: Double,
    val productIds: List<String>,
  )

  companion object {
    const val OPERATION_ID: String =
        "47cb4ba99d3383b96f94385eb75be9c61158aaf9797b73590e30d4efbefaa492"

    /**
     * The document aliases FAQs to faq and all(productIds:) to entries, which is why Data and Faq
     * use those property names. The \$ escapes keep the dollar signs literal in the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query FAQ(\$productIDs: [String!]!) { faq: FAQs { __typename entries: all(productIds: \$productIDs) { __typename tags title content category priority productIds } } }"

    const val OPERATION_NAME: String = "FAQ"
  }
}
