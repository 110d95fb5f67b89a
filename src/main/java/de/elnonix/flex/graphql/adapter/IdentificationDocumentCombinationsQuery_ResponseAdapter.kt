/*
 * Converts the JSON response of the identification document combinations query into nested Kotlin
 * objects and back. Data reads a list of combinations, each combination reads a list of documents,
 * and each document reads a list of image URLs, so parsing descends through four adapter objects
 * in that order. Each fromJson gathers fields into local nullables as keys arrive in any order,
 * then builds the object once the loop ends. Each toJson writes the same fields in a fixed order.
 * Nested levels are reached through obj() and list(), which wrap an adapter so it handles a JSON
 * object and an array of such objects.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery

object IdentificationDocumentCombinationsQuery_ResponseAdapter {
  object Data : Adapter<IdentificationDocumentCombinationsQuery.Data> {
    /**
     * selectName returns a position in this list, so the order here must match the branch numbers
     * in fromJson.
     */
    private val RESPONSE_KEYS = listOf("identificationDocumentCombinations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentificationDocumentCombinationsQuery.Data {
      // Stays null until its key is read; the non-null assertion at the end turns a missing key
      // into a NullPointerException rather than an empty list.
      var identificationDocumentCombinations: List<IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination>? = null

      // Reads key-value pairs until selectName gives no index from RESPONSE_KEYS; if a key appears
      // twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> identificationDocumentCombinations =
              IdentificationDocumentCombination.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return IdentificationDocumentCombinationsQuery.Data(
        identificationDocumentCombinations =
            identificationDocumentCombinations!!
      )
    }

    /**
     * Writes only the field's name and value, so the caller must already have opened the enclosing
     * JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IdentificationDocumentCombinationsQuery.Data
    ) {
      writer.name("identificationDocumentCombinations")
      IdentificationDocumentCombination.obj().list().toJson(writer, customScalarAdapters,
          value.identificationDocumentCombinations)
    }
  }

  object IdentificationDocumentCombination :
      Adapter<IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination> {
    /**
     * Positions 0 to 3 map to the when branches below; both must stay in step because selectName
     * reports positions, not names.
     */
    private val RESPONSE_KEYS =
        listOf("__typename", "countryCode", "documents",
        "countryName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination {
      var __typename: String? = null
      var countryCode: String? = null
      var documents: List<IdentificationDocumentCombinationsQuery.Document>? = null
      var countryName: String? = null

      // Same read loop as in Data: fields may arrive in any order, for example countryName before
      // __typename, and each lands in its own local.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> documents = Document.obj().list().fromJson(reader,
              customScalarAdapters)
          3 -> countryName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required; if any one is absent from the JSON its !! throws, so a
      // partial combination is never built.
      return IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination(
        __typename = __typename!!,
        countryCode = countryCode!!,
        documents = documents!!,
        countryName = countryName!!
      )
    }

    /**
     * Output order is __typename, countryCode, documents, countryName, whatever order the fields
     * were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("documents")
      Document.obj().list().toJson(writer, customScalarAdapters,
          value.documents)
      writer.name("countryName")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryName)
    }
  }

  object Document : Adapter<IdentificationDocumentCombinationsQuery.Document> {
    private val RESPONSE_KEYS = listOf("__typename", "label", "imageURLs",
        "documentTypeId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentificationDocumentCombinationsQuery.Document {
      var __typename: String? = null
      var label: String? = null
      // The image list for one document is parsed by the ImageURL adapter, nested inside this
      // document's object.
      var imageURLs: List<IdentificationDocumentCombinationsQuery.ImageURL>? = null
      var documentTypeId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURLs = ImageURL.obj().list().fromJson(reader,
              customScalarAdapters)
          3 -> documentTypeId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IdentificationDocumentCombinationsQuery.Document(
        __typename = __typename!!,
        label = label!!,
        imageURLs = imageURLs!!,
        documentTypeId = documentTypeId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IdentificationDocumentCombinationsQuery.Document
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("imageURLs")
      ImageURL.obj().list().toJson(writer, customScalarAdapters,
          value.imageURLs)
      writer.name("documentTypeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeId)
    }
  }

  object ImageURL : Adapter<IdentificationDocumentCombinationsQuery.ImageURL> {
    private val RESPONSE_KEYS = listOf("__typename", "label", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentificationDocumentCombinationsQuery.ImageURL {
      var __typename: String? = null
      var label: String? = null
      var url: String? = null

      // Example: for {"url":"u","label":"l","__typename":"ImageURL"}, selectName yields 2, then 1,
      // then 0, then no index, giving ImageURL(__typename = "ImageURL", label = "l", url = "u").
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IdentificationDocumentCombinationsQuery.ImageURL(
        __typename = __typename!!,
        label = label!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IdentificationDocumentCombinationsQuery.ImageURL
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
