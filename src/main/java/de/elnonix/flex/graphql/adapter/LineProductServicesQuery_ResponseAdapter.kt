/*
 * Converts the JSON response of LineProductServicesQuery to and from its Kotlin model. Data reads
 * the lineProductServices array and hands each element to LineProductService. LineProductService
 * reads __typename, rewinds, and then lets ProductServiceFragmentImpl_ResponseAdapter read the
 * same object a second time into the fragment. Writing mirrors this: __typename is followed by the
 * fragment's fields inside one JSON object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.LineProductServicesQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object LineProductServicesQuery_ResponseAdapter {
  object Data : Adapter<LineProductServicesQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "lineProductServices"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineProductServicesQuery.Data {
      var lineProductServices: List<LineProductServicesQuery.LineProductService>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element, which the rewind in LineProductService depends on.
          0 -> lineProductServices = LineProductService.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no lineProductServices field, the variable stays null and !! throws
      // NullPointerException here.
      return LineProductServicesQuery.Data(
        lineProductServices = lineProductServices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineProductServicesQuery.Data) {
      writer.name("lineProductServices")
      LineProductService.obj(true).list().toJson(writer, customScalarAdapters, value.lineProductServices)
    }
  }

  object LineProductService : Adapter<LineProductServicesQuery.LineProductService> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineProductServicesQuery.LineProductService {
      var __typename: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns to the start of the current object, so the fragment adapter reads all of its
      // fields, including __typename, from the beginning.
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)

      return  LineProductServicesQuery.LineProductService(
        __typename = __typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineProductServicesQuery.LineProductService) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields go into the same JSON object right
      // after __typename.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }
}
