/*
 * Converts the JSON response of DSLLineOtherProvidersQuery into its Data model and back. Data
 * reads the dslLineOtherProviders array and hands each element to DslLineOtherProvider, which
 * fills four scalar fields. Both readers loop over selectName, store each recognised field by its
 * index in responseNames, and stop at the first result that is not a listed index. Every field
 * must then have been seen, or the !! check throws a NullPointerException. Writing follows the
 * same key order as reading.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery

public object DSLLineOtherProvidersQuery_ResponseAdapter {
  public object Data : Adapter<DSLLineOtherProvidersQuery.Data> {
    /**
     * The positions in this list match the branch numbers in fromJson; reordering the list without
     * the when branches would put values in the wrong fields.
     */
    private val responseNames: List<String> = listOf(
      "dslLineOtherProviders"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DSLLineOtherProvidersQuery.Data {
      var _dslLineOtherProviders: List<DSLLineOtherProvidersQuery.DslLineOtherProvider>? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          // obj() opens and closes each element object around DslLineOtherProvider, and list()
          // applies that to every array entry, so an empty array gives an empty list.
          0 -> _dslLineOtherProviders = DslLineOtherProvider.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DSLLineOtherProvidersQuery.Data(
        dslLineOtherProviders = _dslLineOtherProviders!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DSLLineOtherProvidersQuery.Data,
    ) {
      writer.name("dslLineOtherProviders")
      DslLineOtherProvider.obj().list().toJson(writer, customScalarAdapters,
          value.dslLineOtherProviders)
    }
  }

  public object DslLineOtherProvider : Adapter<DSLLineOtherProvidersQuery.DslLineOtherProvider> {
    private val responseNames: List<String> = listOf(
      "__typename",
      "code",
      "name",
      "priority"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DSLLineOtherProvidersQuery.DslLineOtherProvider {
      var __typename: String? = null
      var code: String? = null
      var name: String? = null
      var priority: Int? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A response without priority fails at the !! below instead of defaulting to zero.
          3 -> priority = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DSLLineOtherProvidersQuery.DslLineOtherProvider(
        __typename = __typename!!,
        code = code!!,
        name = name!!,
        priority = priority!!
      )
    }

    /**
     * Writes only key-value pairs; the surrounding braces come from the obj() wrapper that Data
     * uses.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DSLLineOtherProvidersQuery.DslLineOtherProvider,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("priority")
      IntAdapter.toJson(writer, customScalarAdapters, value.priority)
    }
  }
}
