/*
 * Converts the DSLLineOrderDataForObservationQuery response between JSON and its model. Data reads
 * the "FNETCustomerProduct" object, FNETCustomerProduct reads its id and list of lines, and Line
 * reads each line. Line attaches the DSLLineOrderData fragment only when the line's __typename
 * satisfies the fragment's type condition, re-reading the buffered line object after a rewind.
 * Required keys are enforced with `!!` or `check`, so a response missing them throws instead of
 * yielding a partial model.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.DSLLineOrderDataForObservationQuery
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter

object DSLLineOrderDataForObservationQuery_ResponseAdapter {
  object Data : Adapter<DSLLineOrderDataForObservationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DSLLineOrderDataForObservationQuery.Data {
      var fnetCustomerProduct: DSLLineOrderDataForObservationQuery.FNETCustomerProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fnetCustomerProduct = FNETCustomerProduct.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The JSON key "FNETCustomerProduct" is stored in the property customerProduct, and toJson
      // maps it back to the same key.
      return DSLLineOrderDataForObservationQuery.Data(
        customerProduct = fnetCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DSLLineOrderDataForObservationQuery.Data) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.customerProduct)
    }
  }

  object FNETCustomerProduct : Adapter<DSLLineOrderDataForObservationQuery.FNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DSLLineOrderDataForObservationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var lines: List<DSLLineOrderDataForObservationQuery.Line>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` buffers each line object so that Line.fromJson can rewind it and read it
          // again for the fragment.
          2 -> lines = Line.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DSLLineOrderDataForObservationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        lines = lines!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DSLLineOrderDataForObservationQuery.FNETCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lines")
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  /**
   * Reads a line's __typename and id, and parses the fragment fields only when the type condition
   * below matches.
   */
  object Line: Adapter<DSLLineOrderDataForObservationQuery.Line> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOrderDataForObservationQuery.Line {
      var __typename : String? = null
      var id: String?  = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Stays null unless the type condition below holds.
      var lineOrderData: DSLLineOrderData? = null

      // `check` throws IllegalStateException with this message when __typename was missing, and it
      // smart-casts __typename to String for the evaluation and the constructor below.
      check(__typename !== null) {
        "__typename was not found"
      }

      // Tests the runtime __typename against the fragment's type condition, using the operation
      // variables from the adapter context. For example, a line whose __typename is
      // "DSLLineCustomerProductService" gives true and is parsed by the fragment adapter, while
      // any other typename skips the fragment and leaves lineOrderData null.
      if (possibleTypes("DSLLineCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Returns to the start of the buffered line object so that the fragment adapter reads
        // every key, including the ones already consumed above.
        reader.rewind()
        lineOrderData = DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader, customScalarAdapters)
      }

      return DSLLineOrderDataForObservationQuery.Line(
        __typename = __typename,
        id = id!!,
        lineOrderData = lineOrderData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DSLLineOrderDataForObservationQuery.Line) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Fragment keys are written into the line object only when present, mirroring the
      // conditional read; a line of another type is written with __typename and id alone.
      if (value.lineOrderData !== null) {
        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters, value.lineOrderData)
      }
    }
  }
}
