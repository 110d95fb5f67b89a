/*
 * Converts the JSON response of FNETTrackingInfosForObservationQuery into its Kotlin data classes
 * and back again. Data reads the root key, and FNETCustomerProduct reads __typename, id and a
 * lines array whose elements go to Line. Each line carries SIM tracking details only when its
 * runtime __typename matches SIMCustomerProductService. For such a line, Line reads __typename
 * first, tests it, then rewinds the buffered element and parses it with the SIMTrackingDetails
 * adapter; otherwise the field is null. Writing mirrors this and emits the fragment's fields only
 * when they are present.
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
import de.elnonix.flex.graphql.FNETTrackingInfosForObservationQuery
import de.elnonix.flex.graphql.fragment.SIMTrackingDetailsImpl_ResponseAdapter

public object FNETTrackingInfosForObservationQuery_ResponseAdapter {
  public object Data : Adapter<FNETTrackingInfosForObservationQuery.Data> {
    /**
     * selectName returns the index of the key in this list, and that index picks the when branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTrackingInfosForObservationQuery.Data {
      // This stays null if the key is absent, and the !! in the return then throws a
      // NullPointerException.
      var _FNETCustomerProduct: FNETTrackingInfosForObservationQuery.FNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _FNETCustomerProduct =
              FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FNETTrackingInfosForObservationQuery.Data(
        fnetCustomerProduct = _FNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTrackingInfosForObservationQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.fnetCustomerProduct)
    }
  }

  public object FNETCustomerProduct :
      Adapter<FNETTrackingInfosForObservationQuery.FNETCustomerProduct> {
    /**
     * Keys are matched by their position, so 0 is __typename, 1 is id and 2 is lines.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTrackingInfosForObservationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var lines: List<FNETTrackingInfosForObservationQuery.Line>? = null
      // For example, {"__typename":"C","id":"9","lines":[{...},{...}]} fills all three locals and
      // produces a list of two Line objects.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element of the array, so Line.fromJson can rewind it before
          // reading the fragment.
          2 -> lines = Line.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required, so a response that lacks one throws here.
      return FNETTrackingInfosForObservationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTrackingInfosForObservationQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lines")
      // The same buffered list chain as in fromJson keeps the written shape an array of objects.
      Line.obj(true).list().toJson(writer,
          customScalarAdapters, value.lines)
    }
  }

  public object Line : Adapter<FNETTrackingInfosForObservationQuery.Line> {
    /**
     * Only __typename is needed to decide whether the fragment applies, and any other key is left
     * unread here.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTrackingInfosForObservationQuery.Line {
      var __typename: String? = null
      // The labeled break leaves the while loop rather than the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The type test below needs __typename, so a line without it fails with an
      // IllegalStateException instead of silently losing its details.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is only present for lines of the matching service type
      val simTrackingDetails = if (possibleTypes("SIMCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename!!,
          customScalarAdapters.adapterContext, null)
          ) {
        // If __typename is "SIMCustomerProductService", evaluate returns true and the reader goes
        // back to the start of the element for the fragment adapter; lines of other types never
        // rewind.
        reader.rewind()
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader,
            customScalarAdapters)
      } else {
        // For any other typename, the reader is simply left after the keys it scanned, and the
        // field becomes null.
        null
      }
      // After the check, __typename is smart-cast to non-null, so no !! is needed here.
      return FNETTrackingInfosForObservationQuery.Line(
        __typename = __typename,
        simTrackingDetails = simTrackingDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTrackingInfosForObservationQuery.Line,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null field writes nothing beyond __typename, which matches fromJson returning null for
      // lines of types that do not match.
      if (value.simTrackingDetails != null) {
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer,
            customScalarAdapters, value.simTrackingDetails)
      }
    }
  }
}
