/*
 * Maps the JSON response of the info content query to Kotlin objects and back. Data holds a single
 * InfoContentList object, which holds a list of Message objects, so parsing goes from Data to
 * InfoContentList to each Message. Each level is reached through obj(), and the messages also
 * through list(). Fields are gathered into local nullables in whatever order the keys arrive and
 * are checked once the object ends. Every message field is required except tags, which may be
 * null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.InfoContentQuery

object InfoContentQuery_ResponseAdapter {
  object Data : Adapter<InfoContentQuery.Data> {
    /**
     * The JSON key starts with a capital letter while the Kotlin property does not; selectName
     * compares names as given, so this spelling must stay exactly as the response sends it.
     */
    private val RESPONSE_KEYS = listOf("InfoContentList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InfoContentQuery.Data {
      var infoContentList: InfoContentQuery.InfoContentList? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> infoContentList = InfoContentList.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without InfoContentList fails here with a NullPointerException instead of
      // producing an empty Data.
      return InfoContentQuery.Data(
        infoContentList = infoContentList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InfoContentQuery.Data
    ) {
      // Writes the same capitalised key that fromJson expects, so this adapter can read back its
      // own output.
      writer.name("InfoContentList")
      InfoContentList.obj().toJson(writer, customScalarAdapters,
          value.infoContentList)
    }
  }

  object InfoContentList : Adapter<InfoContentQuery.InfoContentList> {
    private val RESPONSE_KEYS = listOf("__typename", "messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InfoContentQuery.InfoContentList {
      var __typename: String? = null
      var messages: List<InfoContentQuery.Message>? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> messages = Message.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InfoContentQuery.InfoContentList(
        __typename = __typename!!,
        messages = messages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InfoContentQuery.InfoContentList
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("messages")
      Message.obj().list().toJson(writer, customScalarAdapters,
          value.messages)
    }
  }

  object Message : Adapter<InfoContentQuery.Message> {
    /**
     * Index 5, tags, is the only key read with the nullable string adapter.
     */
    private val RESPONSE_KEYS = listOf("__typename", "title", "content", "validFrom",
        "validUntil", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InfoContentQuery.Message {
      var __typename: String? = null
      var title: String? = null
      var content: String? = null
      // validFrom and validUntil are kept as raw strings; no date parsing happens in this adapter.
      var validFrom: String? = null
      var validUntil: String? = null
      var tags: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> validFrom = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> validUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here yields null, and a missing tags key leaves the local null as well, so
          // tags never makes the constructor call fail.
          5 -> tags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every other field is asserted non-null, so one missing title or content throws, and the
      // exception propagates out through the list and Data parsing.
      return InfoContentQuery.Message(
        __typename = __typename!!,
        title = title!!,
        content = content!!,
        validFrom = validFrom!!,
        validUntil = validUntil!!,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InfoContentQuery.Message
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("validFrom")
      StringAdapter.toJson(writer, customScalarAdapters, value.validFrom)
      writer.name("validUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.validUntil)
      writer.name("tags")
      // Writes a JSON null when tags is null, so the key is present in the output in every case.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tags)
    }
  }
}
