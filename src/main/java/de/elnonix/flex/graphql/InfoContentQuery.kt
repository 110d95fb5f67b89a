/*
 * Defines a GraphQL query that fetches the info messages for one product ID, plus the classes the
 * reply is read into. The query writes its productID variable through
 * InfoContentQuery_VariablesAdapter, reads the reply through the Data response adapter, and takes
 * its document, name and ID from the companion object. The reply nests as Data, then one
 * InfoContentList, then a list of Message. Each response class compares and hashes by all its
 * fields, and the query itself by productID alone.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.InfoContentQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.InfoContentQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.InfoContentQuerySelections

/**
* InfoContentQuery
*
* query InfoContent ($productID: String!) {
*   InfoContentList {
*     __typename
*     messages: all(productId: $productID) {
*       __typename
*       title
*       content
*       validFrom
*       validUntil
*       tags
*     }
*   }
* }
* 
*/
class InfoContentQuery(
  val productID: String,
) : Query<InfoContentQuery.Data> {
  /**
   * obj() turns the Data response adapter into the Adapter<Data> that reads the whole JSON reply
   * object.
   */
  override fun adapter(): Adapter<Data> = InfoContentQuery_ResponseAdapter.Data.obj()

  /**
   * Hands this instance to the variables adapter, which writes productID as the value of the
   * $productID variable declared String! in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InfoContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Root field named data of the schema Query type, with the nested selection tree from
   * InfoContentQuerySelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(InfoContentQuerySelections.selections).build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Equality and hashCode both use productID only, so two queries for the same product are
   * interchangeable as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfoContentQuery) return false

    if (productID != other.productID) return false

    return true
  }

  override fun hashCode() = productID.hashCode()

  override fun toString() = "InfoContentQuery(productID=$productID)"

  /**
   * infoContentList is non-null; this one object wraps the message list.
   */
  class Data(
    val infoContentList: InfoContentList,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InfoContentQuery.Data) return false

      if (infoContentList != other.infoContentList) return false

      return true
    }

    override fun hashCode() = infoContentList.hashCode()

    override fun toString() = "Data(InfoContentList=$infoContentList)"
  }

  /**
   * The field is named messages because the document aliases the server field all as messages:
   * all(productId: ...), so the reply uses that key.
   */
  class InfoContentList(
    val __typename: String,
    val messages: List<Message>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InfoContentList) return false

      if (__typename != other.__typename) return false
      if (messages != other.messages) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + messages.hashCode()
      return result
    }

    override fun toString() = "InfoContentList(__typename=$__typename, messages=$messages)"
  }

  /**
   * validFrom and validUntil are kept as raw Strings with no date parsing or range check here; of
   * all the fields, only tags may be null.
   */
  class Message(
    val __typename: String,
    val title: String,
    val content: String,
    val validFrom: String,
    val validUntil: String,
    val tags: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Message) return false

      if (__typename != other.__typename) return false
      if (title != other.title) return false
      if (content != other.content) return false
      if (validFrom != other.validFrom) return false
      if (validUntil != other.validUntil) return false
      if (tags != other.tags) return false

      return true
    }

    /**
     * A null tags adds 0 in the last step, so it hashes the same as a tags value whose hash is 0;
     * equals still tells the two apart.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + content.hashCode()
      result = 31 * result + validFrom.hashCode()
      result = 31 * result + validUntil.hashCode()
      result = 31 * result + (tags?.hashCode() ?: 0)
      return result
    }

    override fun toString() =
      "Message(__typename=$__typename, title=$title, content=$content, validFrom=$validFrom, validUntil=$validUntil, tags=$tags)"
  }

  companion object {
    const val OPERATION_ID: String = "d04a0b2f0474165053cb3b70b20ebbe04a3fc8f0dc123cd877034d6251db36ed"

    /**
     * The \$ escapes stop Kotlin from expanding $productID as a string template, so the GraphQL
     * variable reaches the server literally.
     */
    val OPERATION_DOCUMENT: String = "query InfoContent(\$productID: String!) { InfoContentList { __typename messages: all(productId: \$productID) { __typename title content validFrom validUntil tags } } }"

    val OPERATION_NAME: String = "InfoContent"
  }
}
