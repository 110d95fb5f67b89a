/*
 * Reads and writes the JSON of the invoice data fragment, which holds four strings, all required.
 * fromJson collects them by key in any order, and toJson writes them back in RESPONSE_NAMES order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("unused")
object InvoiceDataImpl_ResponseAdapter {
  object InvoiceData : Adapter<de.elnonix.flex.graphql.fragment.InvoiceData> {
    /**
     * Branch numbers in fromJson are positions in this list, so "contentType" must stay at index 2
     * to be stored in contentType.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "base64Data", "contentType",
        "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.InvoiceData {
      var typename: String? = null
      var base64Data: String? = null
      var contentType: String? = null
      var name: String? = null
      // The loop stops once selectName returns anything other than 0 to 3, and a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> contentType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared, so a response lacking, say,
      // name produces no InvoiceData at all.
      return de.elnonix.flex.graphql.fragment.InvoiceData(
        __typename = typename!!,
        base64Data = base64Data!!,
        contentType = contentType!!,
        name = name!!
      )
    }

    /**
     * Writes only the name and value pairs, not the enclosing braces; the caller opens and closes
     * the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.InvoiceData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
      writer.name("contentType")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
