/*
 * Converts the teaser content query response between JSON and Kotlin objects through three nested
 * adapters. Data reads the top-level TeaserContentList object, TeaserContentList reads its
 * __typename and an array of messages, and Message reads the eight fields of each message. Every
 * fromJson gathers fields into local nullable variables inside a name-matching loop and builds the
 * result afterwards, so key order in the JSON does not matter. Required fields are enforced with
 * !!, while most Message fields are nullable and stay null when absent.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TeaserContentQuery

internal object TeaserContentQuery_ResponseAdapter {
  object Data : Adapter<TeaserContentQuery.Data> {
    /**
     * The JSON key is the capitalized TeaserContentList while the Kotlin property is
     * teaserContentList; this string must match the response key exactly.
     */
    private val RESPONSE_NAMES: List<String> = listOf("TeaserContentList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserContentQuery.Data {
      var teaserContentList: TeaserContentQuery.TeaserContentList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is a single object, not a list, so only obj() wraps the element adapter.
          0 -> teaserContentList = TeaserContentList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if the response carried no TeaserContentList key.
      return TeaserContentQuery.Data(
        teaserContentList = teaserContentList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeaserContentQuery.Data) {
      writer.name("TeaserContentList")
      TeaserContentList.obj().toJson(writer, customScalarAdapters, value.teaserContentList)
    }
  }

  object TeaserContentList : Adapter<TeaserContentQuery.TeaserContentList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserContentQuery.TeaserContentList {
      var __typename: String? = null
      var messages: List<TeaserContentQuery.Message>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is an object handed to Message; obj() reads its braces and list()
          // reads the array.
          1 -> messages = Message.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TeaserContentQuery.TeaserContentList(
        __typename = __typename!!,
        messages = messages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeaserContentQuery.TeaserContentList) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("messages")
      Message.obj().list().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  object Message : Adapter<TeaserContentQuery.Message> {
    /**
     * Index order maps to the when branches in fromJson, from 0 for __typename through 7 for
     * targetURL.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "darkIconURL", "iconURL",
        "priority", "subject", "text", "tags", "targetURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserContentQuery.Message {
      var __typename: String? = null
      var darkIconURL: String? = null
      var iconURL: String? = null
      var priority: Double? = null
      var subject: String? = null
      var text: String? = null
      var tags: List<String>? = null
      var targetURL: String? = null
      while (true) {
        // Example: an object with only __typename and tags yields a Message whose other six fields
        // are null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkIconURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iconURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> priority = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is a required list of non-null strings; unlike the fields around it, it uses no
          // nullable adapter.
          6 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          7 -> targetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename and tags are forced with !!, so a message lacking either one throws
      // NullPointerException.
      return TeaserContentQuery.Message(
        __typename = __typename!!,
        darkIconURL = darkIconURL,
        iconURL = iconURL,
        priority = priority,
        subject = subject,
        text = text,
        tags = tags!!,
        targetURL = targetURL
      )
    }

    /**
     * Nullable fields are still written, as JSON null when unset, so every written message carries
     * all eight keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeaserContentQuery.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("darkIconURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.darkIconURL)
      writer.name("iconURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconURL)
      writer.name("priority")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.priority)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("targetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetURL)
    }
  }
}
