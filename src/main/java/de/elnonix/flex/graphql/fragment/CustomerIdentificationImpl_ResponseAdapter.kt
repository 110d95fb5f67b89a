/*
 * Converts the CustomerIdentification fragment, four string fields, to and from Apollo JSON.
 * fromJson loops over field names from the reader and routes each known one to its local slot by
 * its index in RESPONSE_NAMES. It builds the object after the loop. toJson writes the four
 * name/value pairs in list order into an object the caller has already begun.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object CustomerIdentificationImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object CustomerIdentification : Adapter<de.elnonix.flex.graphql.fragment.CustomerIdentification> {
    /**
     * The when branches in fromJson depend on these indices: documentTypeId is 1, documentTypeName
     * 2 and issuingCountry 3.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "documentTypeId", "documentTypeName", "issuingCountry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.CustomerIdentification {
      var __typename: String? = null
      var documentTypeId: String? = null
      var documentTypeName: String? = null
      var issuingCountry: String? = null
      while (true) {
        // The loop stops on the first result outside 0 to 3, and it never calls endObject itself.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> documentTypeId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> documentTypeName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> issuingCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each field is required, so one left null by the loop throws at its !! instead of yielding
      // an incomplete identification.
      return de.elnonix.flex.graphql.fragment.CustomerIdentification(
        __typename = __typename!!,
        documentTypeId = documentTypeId!!,
        documentTypeName = documentTypeName!!,
        issuingCountry = issuingCountry!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.CustomerIdentification
    ) {
      writer.name("__typename")
      val stringAdapter = StringAdapter
      stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("documentTypeId")
      stringAdapter.toJson(writer, customScalarAdapters, value.documentTypeId)
      writer.name("documentTypeName")
      stringAdapter.toJson(writer, customScalarAdapters, value.documentTypeName)
      writer.name("issuingCountry")
      stringAdapter.toJson(writer, customScalarAdapters, value.issuingCountry)
    }
  }
}
