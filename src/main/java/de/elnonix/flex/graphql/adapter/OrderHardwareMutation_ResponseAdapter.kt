/*
 * Converts the hardware-order mutation's JSON response to and from OrderHardwareMutation models.
 * Data reads the "hardwareOrder" field and hands that object to HardwareOrder. HardwareOrder first
 * scans the object for __typename, then rewinds and re-reads it with the hardware fragment adapter
 * when the type matches. Writing follows the same path, emitting __typename before any fragment
 * fields.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.OrderHardwareMutation
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

public object OrderHardwareMutation_ResponseAdapter {
  public object Data : Adapter<OrderHardwareMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("hardwareOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHardwareMutation.Data {
      var _hardwareOrder: OrderHardwareMutation.HardwareOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object. HardwareOrder needs this because it rewinds and
          // reads the same object a second time.
          0 -> _hardwareOrder = HardwareOrder.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without hardwareOrder leaves the variable null, so the !! throws instead of
      // building a Data.
      return OrderHardwareMutation.Data(
        hardwareOrder = _hardwareOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderHardwareMutation.Data) {
      writer.name("hardwareOrder")
      HardwareOrder.obj(true).toJson(writer, customScalarAdapters, value.hardwareOrder)
    }
  }

  public object HardwareOrder : Adapter<OrderHardwareMutation.HardwareOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHardwareMutation.HardwareOrder {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when no __typename arrived, because the fragment
      // decision below depends on it.
      check (__typename != null) {
        "__typename was not found"
      }

      var _hardwareFragment: HardwareFragment? = null
      
      // Only the type AdhocPaidHardware selects the fragment: "AdhocPaidHardware" yields a parsed
      // HardwareFragment, and any other type name leaves hardwareFragment null. The rewind is
      // required because the loop above already consumed the object.
      if (possibleTypes("AdhocPaidHardware").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.fromJson(reader, customScalarAdapters)
      }

      return OrderHardwareMutation.HardwareOrder(
        __typename = __typename,
        hardwareFragment = _hardwareFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderHardwareMutation.HardwareOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, and are skipped when
      // no fragment was read.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.toJson(writer, customScalarAdapters, value.hardwareFragment)
      }
    }
  }
}
