/*
 * Converts the JSON response of FAQQuery into FAQQuery.Data and back through three nested
 * adapters. Data reads the "faq" object with Faq. Faq reads "entries" as an array, with Entry
 * reading each element's seven scalar fields. Each fromJson walks the keys of the current object
 * and matches them against its RESPONSE_NAMES. It stores each match in a nullable local and then
 * builds the result, requiring every field to have been seen. Each toJson writes the same keys in
 * RESPONSE_NAMES order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FAQQuery

/**
 * Responses mapping code for FAQQuery
 */
object FAQQuery_ResponseAdapter {
  object Data: Adapter<FAQQuery.Data> {
    /**
     * selectName returns the matched key's position in RESPONSE_NAMES, so 0 means "faq". Any other
     * result falls to else and ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FAQQuery.Data  {
      var _faq: FAQQuery.Faq? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Faq so that the nested JSON object is entered before Faq.fromJson runs and
          // left after it.
          0 -> _faq = Faq.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "faq" never appeared, _faq is still null and !! throws NullPointerException. A response
      // lacking the field therefore fails instead of yielding a partial Data.
      return FAQQuery.Data(
        faq = _faq!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FAQQuery.Data) {
      writer.name("faq")
      Faq.obj().toJson(writer, customScalarAdapters, value.faq)
    }
  

    /**
     * The when branches above use these positions. Inserting or reordering names must be matched
     * by renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("faq")
  }

  object Faq: Adapter<FAQQuery.Faq> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FAQQuery.Faq  {
      var __typename: String? = null
      var entries: List<FAQQuery.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // entries is an array of objects. list() reads the array and obj() reads each element,
          // giving one Entry per element in array order.
          1 -> entries = Entry.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A missing "__typename" or "entries" key leaves its local null,
      // and !! throws NullPointerException.
      return FAQQuery.Faq(
        __typename = __typename!!,
        entries = entries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FAQQuery.Faq) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("entries")
      Entry.obj().list().toJson(writer, customScalarAdapters, value.entries)
    }
  

    /**
     * "__typename" is index 0 and "entries" is index 1, matching the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "entries")
  }

  object Entry: Adapter<FAQQuery.Entry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FAQQuery.Entry  {
      var __typename: String? = null
      var tags: String? = null
      var title: String? = null
      var content: String? = null
      var category: String? = null
      var priority: Double? = null
      var productIds: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tags = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          // priority is read as a Double, so a JSON integer such as 3 comes back as 3.0.
          5 -> priority = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // productIds is read as a JSON array of strings, one element per entry in array order.
          6 -> productIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are required. If, for example, "category" is absent, category stays null
      // and !! throws NullPointerException before an Entry is built.
      return FAQQuery.Entry(
        __typename = __typename!!,
        tags = tags!!,
        title = title!!,
        content = content!!,
        category = category!!,
        priority = priority!!,
        productIds = productIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FAQQuery.Entry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tags")
      StringAdapter.toJson(writer, customScalarAdapters, value.tags)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("priority")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.priority)
      writer.name("productIds")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.productIds)
    }
  

    /**
     * The positions here drive the when branches above: "__typename" is 0 and "priority" is 5, so
     * reordering this list requires renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "tags", "title", "content", "category", "priority", "productIds")
  }
}
