/*
 * Converts the UpdateDSLLineOrderDataMutation response between JSON and Kotlin, building the
 * returned object from fragments rather than field by field. Data reads the one top-level field
 * and delegates to UpdateDSLLineOrderData, which reads __typename, rewinds, parses the same object
 * as a LineFragment, and rewinds again to parse DSLLineOrderData only for the
 * DSLLineCustomerProductService type. Writing mirrors this order: typename, fragment fields, then
 * the optional fragment.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.UpdateDSLLineOrderDataMutation
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object UpdateDSLLineOrderDataMutation_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<UpdateDSLLineOrderDataMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDSLLineOrderDataMutation.Data {
      var updateDSLLineOrderData: UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) requests a buffered object adapter, which is what lets the nested parser
          // rewind and reread the same JSON object.
          0 -> updateDSLLineOrderData = UpdateDSLLineOrderData.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDSLLineOrderDataMutation.Data(
        updateDSLLineOrderData = updateDSLLineOrderData!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateDSLLineOrderDataMutation.Data
    ) {
      writer.name("updateDSLLineOrderData")
      UpdateDSLLineOrderData.obj(true).toJson(writer, customScalarAdapters, value.updateDSLLineOrderData)
    }

    private val RESPONSE_NAMES: List<String> = listOf("updateDSLLineOrderData")
  }

  @StabilityInferred(parameters = 0)
  object UpdateDSLLineOrderData : Adapter<UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData {
      // Only __typename is matched by name here; every other field is left for the fragment
      // adapters to read after rewinding.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the fragment condition cannot be evaluated, so parsing fails; otherwise
      // rewind returns to the object's start so the LineFragment adapter sees every field.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        reader.rewind()
      }
      val lineFragment: LineFragment =
          LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      var dslLineOrderData: DSLLineOrderData? = null
      // For example, __typename DSLLineCustomerProductService yields a non-null dslLineOrderData,
      // while any other type leaves it null.
      if (possibleTypes("DSLLineCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        dslLineOrderData =
            DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader,
            customScalarAdapters)
      }
      return UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData(__typename = __typename,
          lineFragment = lineFragment, dslLineOrderData = dslLineOrderData)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
      // A null dslLineOrderData leaves its fields out of the JSON entirely rather than writing
      // nulls.
      if (value.dslLineOrderData != null) {
        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer,
            customScalarAdapters, value.dslLineOrderData)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
