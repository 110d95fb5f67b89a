/*
 * Converts EECCDocumentFragment to and from one JSON object with three string fields and one
 * boolean. fromJson fills locals as the keys arrive and then builds the class with !!, so all four
 * keys must be present. toJson writes them back under the same names, in RESPONSE_FIELDS order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter

object EECCDocumentFragmentImpl_ResponseAdapter {
  object EECCDocumentFragment : Adapter<de.elnonix.flex.graphql.fragment.EECCDocumentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.EECCDocumentFragment {
      // Each local stays null until its key is read. isPending is a nullable Boolean so a missing
      // key can be told apart from false.
      var typename: String? = null
      var id: String? = null
      var isPending: Boolean? = null
      var url: String? = null
      loop@ while (true) {
        // The index follows RESPONSE_FIELDS, so "isPending" gives 2. It is the only field not read
        // with StringAdapter.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPending = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If, for example, url never appears, url!! throws a NullPointerException and no partial
      // object is returned.
      return de.elnonix.flex.graphql.fragment.EECCDocumentFragment(
          __typename = typename!!,
          id = id!!,
          isPending = isPending!!,
          url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.EECCDocumentFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isPending")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPending)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * These positions must match the when branches above: index 3 is url.
     */
    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "isPending", "url")
  }
}
