/*
 * Converts between JSON and the ProductServiceFragment data classes, with one adapter object per
 * class. The outer adapter reads the scalar fields itself and hands marketingInfo to the
 * MarketingInfo adapter, which in turn hands each featureList entry to the FeatureList adapter.
 * Each adapter accepts fields in any order when reading, but writes them in the order of its
 * RESPONSE_NAMES list.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductServiceFragmentImpl_ResponseAdapter {
  object ProductServiceFragment : Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment> {
    /**
     * The position in this list is the number selectName returns, so the when branches in fromJson
     * depend on this order; reordering entries without renumbering the branches would put values
     * into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "label",
        "price",
        "marketingInfo"
    )

    /**
     * Stores each field in a nullable local as its name comes up, then builds the object after the
     * loop. Required fields are unwrapped with !!, so a response lacking __typename, id, label or
     * price throws NullPointerException, while a missing marketingInfo stays null. A name that
     * appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment {
      var __typename: String? = null
      var id: String? = null
      var label: String? = null
      var price: String? = null
      var marketingInfo: de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo? = null
      while(true) {
        // A result outside 0 to 4 ends the loop, and the object is built from whatever was read.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> price = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around the MarketingInfo adapter, and
          // nullable() turns a JSON null into a null property instead of failing.
          4 -> marketingInfo = MarketingInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment(
          __typename!!,
          id!!,
          label!!,
          price!!,
          marketingInfo
      )
    }

    /**
     * Writes names and values only, not the surrounding braces, so it expects an object already
     * opened by its caller. marketingInfo is always written, as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.ProductServiceFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("price")
      StringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("marketingInfo")
      MarketingInfo.obj().nullable().toJson(writer, customScalarAdapters, value.marketingInfo)
    }
  }

  object MarketingInfo : Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "name",
        "shortDescription",
        "longDescription",
        "productDataSheetURL",
        "productInformationSheetURL",
        "featureList"
    )

    /**
     * Same pattern as the outer adapter: __typename, name and featureList are required and fail at
     * !! when missing, while the two descriptions and two sheet URLs may be absent or null and
     * then stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo {
      var __typename: String? = null
      var name: String? = null
      var shortDescription: String? = null
      var longDescription: String? = null
      var productDataSheetURL: String? = null
      var productInformationSheetURL: String? = null
      var featureList: List<de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productDataSheetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> productInformationSheetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and obj() wraps each element, so featureList has non-null
          // entries; an empty array gives an empty list.
          6 -> featureList = FeatureList.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo(
          __typename!!,
          name!!,
          shortDescription,
          longDescription,
          productDataSheetURL,
          productInformationSheetURL,
          featureList!!
      )
    }

    /**
     * Writes all seven fields in RESPONSE_NAMES order, unset nullable ones as JSON null, and
     * featureList as an array with one object per entry.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("productDataSheetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productDataSheetURL)
      writer.name("productInformationSheetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productInformationSheetURL)
      writer.name("featureList")
      FeatureList.obj().list().toJson(writer, customScalarAdapters, value.featureList)
    }
  }

  object FeatureList : Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "name",
        "included"
    )

    /**
     * All three fields are required; for example {"__typename": "F", "name": "Roaming"} without
     * included fails at included!! with NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList {
      var __typename: String? = null
      var name: String? = null
      var included: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> included = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList(
          __typename!!,
          name!!,
          included!!
      )
    }

    /**
     * Writes __typename, name and included in that order, with included as a JSON boolean.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("included")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.included)
    }
  }
}
