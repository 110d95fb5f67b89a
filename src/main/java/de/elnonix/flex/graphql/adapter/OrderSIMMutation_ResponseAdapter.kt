/*
 * Reads and writes the simOrder response of OrderSIMMutation. Data passes the root field to
 * SimOrder through a buffered obj(true). SimOrder reads __typename itself, then rewinds the reader
 * twice so that LineFragment and SIMDelivery can each parse the same JSON object from its first
 * field. When writing, __typename and the fields of both fragments go into one flat object, not
 * nested ones.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.OrderSIMMutation
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
public object OrderSIMMutation_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<OrderSIMMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("simOrder")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderSIMMutation.Data {
      var simOrder: OrderSIMMutation.SimOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for the buffered object form, because the rewind() calls in
          // SimOrder.fromJson need a reader that can go back to the object's start.
          0 -> simOrder = SimOrder.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderSIMMutation.Data(
        simOrder = simOrder!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderSIMMutation.Data,
    ) {
      writer.name("simOrder")
      SimOrder.obj(true).toJson(writer, customScalarAdapters, value.simOrder)
    }
  }

  @StabilityInferred(parameters = 0)
  public object SimOrder : Adapter<OrderSIMMutation.SimOrder> {
    /**
     * This loop reads only __typename; the fragment adapters read the other fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderSIMMutation.SimOrder {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var lineFragment: LineFragment? = null

      var simDelivery: SIMDelivery? = null
      // each fragment reads the same object again from its start
      reader.rewind()
      lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader,
          customScalarAdapters)
      // Without this second rewind, SIMDelivery would begin reading at the point where
      // LineFragment left the reader.
      reader.rewind()
      simDelivery = SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
      // Only typename is checked with !!, so a missing __typename throws a NullPointerException.
      return OrderSIMMutation.SimOrder(
        __typename = typename!!,
        lineFragment = lineFragment,
        simDelivery = simDelivery
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderSIMMutation.SimOrder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes before the fragments, so their fields land in the same object as
      // __typename rather than under a key of their own.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters,
          value.lineFragment)
      SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters, value.simDelivery)
    }
  }
}
