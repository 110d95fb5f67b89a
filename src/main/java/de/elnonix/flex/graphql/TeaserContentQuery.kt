/*
 * Defines a GraphQL query that loads the teaser messages for one product. productID is serialized
 * as the $productID variable. The response adapter turns "data" into Data, which holds one
 * TeaserContentList containing the Message entries. Apart from __typename and tags, every message
 * field is nullable, so callers must handle missing icons, priority, subject, text and target
 * URLs. As with the other operations, id() is a fixed hash of OPERATION_DOCUMENT, and rootField
 * pairs the Query root type with the generated selections.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TeaserContentQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TeaserContentQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.TeaserContentQuerySelections

@StabilityInferred(parameters = 0)
public data class TeaserContentQuery(
  public val productID: String,
) : Query<TeaserContentQuery.Data> {
  override fun id(): String = "c30ac0de8a6cf7f3e45e52f7fc6386583efe8097eafa4778dc4494b7b9c8ef24"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "TeaserContent"

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(
      selections = TeaserContentQuerySelections.selections
    ).build()

  /**
   * Writes productID from this instance as the $productID variable named in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      TeaserContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = TeaserContentQuery_ResponseAdapter.Data.obj()

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val teaserContentList: TeaserContentList,
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  public data class TeaserContentList(
    public val __typename: String,
    public val messages: List<Message>,
  )

  @StabilityInferred(parameters = 0)
  public data class Message(
    public val __typename: String,
    public val darkIconURL: String?,
    public val iconURL: String?,
    public val priority: Double?,
    public val subject: String?,
    public val text: String?,
    public val tags: List<String>,
    public val targetURL: String?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "query TeaserContent(\$productID: String!) { TeaserContentList { __typename messages: all(productId: \$productID) { __typename darkIconURL iconURL priority subject text tags targetURL } } }"
  }
}
