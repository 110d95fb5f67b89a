/*
 * Converts the line-order mutation's JSON response to and from OrderLineMutation models. Data
 * reads the "lineOrder" field through a buffered LineOrder adapter. LineOrder reads __typename,
 * then rewinds and re-reads the same object once for the line fragment. It rewinds again for each
 * type-specific fragment whose type matches. Writing emits __typename and then each fragment's
 * fields into that one object.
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
import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter

public object OrderLineMutation_ResponseAdapter {
  public object Data : Adapter<OrderLineMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("lineOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderLineMutation.Data {
      var _lineOrder: OrderLineMutation.LineOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what allows the repeated rewind calls inside LineOrder.
          0 -> _lineOrder = LineOrder.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If lineOrder never appeared, the variable stays null and the !! throws instead of
      // producing Data.
      return OrderLineMutation.Data(
        lineOrder = _lineOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderLineMutation.Data) {
      writer.name("lineOrder")
      LineOrder.obj(true).toJson(writer, customScalarAdapters, value.lineOrder)
    }
  }

  public object LineOrder : Adapter<OrderLineMutation.LineOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderLineMutation.LineOrder {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException here, before any fragment is read.
      check (__typename != null) {
        "__typename was not found"
      }

      // The line fragment is read unconditionally, so lineFragment is never null. The rewind
      // restarts reading at the object's first field after the typename scan.
      reader.rewind()
      val _lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

      var _simDelivery: SIMDelivery? = null
      
      // Each possibleTypes check names a single type, so at most one of simDelivery and
      // dslLineOrderData is set. "SIMCustomerProductService" fills simDelivery,
      // "DSLLineCustomerProductService" fills dslLineOrderData, and any other type leaves both
      // null.
      if (possibleTypes("SIMCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _simDelivery = SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
      }

      var _dslLineOrderData: DSLLineOrderData? = null
      
      if (possibleTypes("DSLLineCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Another rewind is needed because the previous fragment read consumed the object again.
        reader.rewind()
        _dslLineOrderData = DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader, customScalarAdapters)
      }

      return OrderLineMutation.LineOrder(
        __typename = __typename,
        lineFragment = _lineFragment,
        simDelivery = _simDelivery,
        dslLineOrderData = _dslLineOrderData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderLineMutation.LineOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The line fragment's fields are always written after __typename, and the optional fragments
      // follow only when they are non-null.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
      if (value.simDelivery != null) {
        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters, value.simDelivery)
      }
      if (value.dslLineOrderData != null) {
        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters, value.dslLineOrderData)
      }
    }
  }
}
