/*
 * Converts the JSON response of the pool number order mutation to OrderPoolNumberMutation.Data and
 * back. Data handles the root field mobileNumberOrder and passes the nested object to
 * MobileNumberOrder through obj(), which reads and writes four fields. Three of these are required
 * strings, while ordered may be null. fromJson accepts the keys in any order, and toJson writes
 * them in RESPONSE_NAMES order.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.OrderPoolNumberMutation

/**
 * Pool Number Order
 */
@StabilityInferred(parameters = 0)
public object OrderPoolNumberMutation_ResponseAdapter {
  /**
   * Pool Number Order
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<OrderPoolNumberMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mobileNumberOrder")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderPoolNumberMutation.Data {
      var mobileNumberOrder: OrderPoolNumberMutation.MobileNumberOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the object's opening and closing are handled
          // there, while MobileNumberOrder deals only with the fields.
          0 -> mobileNumberOrder =
              MobileNumberOrder.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without mobileNumberOrder makes the !! throw a NullPointerException.
      return OrderPoolNumberMutation.Data(
        mobileNumberOrder = mobileNumberOrder!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderPoolNumberMutation.Data,
    ) {
      writer.name("mobileNumberOrder")
      MobileNumberOrder.obj()
          .toJson(writer, customScalarAdapters, value.mobileNumberOrder)
    }
  }

  @StabilityInferred(parameters = 0)
  public object MobileNumberOrder : Adapter<OrderPoolNumberMutation.MobileNumberOrder> {
    /**
     * The positions in this list fix the when branches below: index 3 is ordered, the only
     * nullable field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ordered")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderPoolNumberMutation.MobileNumberOrder {
      var typename: String? = null
      var orderId: String? = null
      var state: String? = null
      var ordered: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter lets ordered be JSON null, and an absent key also leaves it
          // null, so {"__typename":"T","id":"7","state":"S"} still builds an order with ordered =
          // null.
          3 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike ordered, the other three values must have been seen, or their !! throws a
      // NullPointerException.
      return OrderPoolNumberMutation.MobileNumberOrder(
        __typename = typename!!,
        id = orderId!!,
        state = state!!,
        ordered = ordered
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderPoolNumberMutation.MobileNumberOrder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      // ordered is always written, as JSON null when the value is null, so the key is present even
      // when fromJson found it missing.
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
    }
  }
}
