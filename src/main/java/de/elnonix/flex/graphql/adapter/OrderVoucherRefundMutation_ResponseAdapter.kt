/*
 * Converts the JSON response of the voucher refund order mutation to
 * OrderVoucherRefundMutation.Data and back. Data reads the root field orderVoucherRefund and hands
 * the nested object to OrderVoucherRefund through obj(), which reads __typename, id and the
 * optional ordered value. Writing follows the same path and writes the keys in the order of
 * RESPONSE_NAMES.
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
import de.elnonix.flex.graphql.OrderVoucherRefundMutation

/**
 * Voucher Refund Order
 */
@StabilityInferred(parameters = 0)
public object OrderVoucherRefundMutation_ResponseAdapter {
  /**
   * Voucher Refund Order
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<OrderVoucherRefundMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("orderVoucherRefund")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderVoucherRefundMutation.Data {
      var orderVoucherRefund: OrderVoucherRefundMutation.OrderVoucherRefund? = null

      // The loop ends on the first selectName result that is not 0, and a repeated key overwrites
      // the earlier order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderVoucherRefund =
              OrderVoucherRefund.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no orderVoucherRefund key, the variable stays null and !! throws a
      // NullPointerException.
      return OrderVoucherRefundMutation.Data(
        orderVoucherRefund = orderVoucherRefund!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderVoucherRefundMutation.Data,
    ) {
      writer.name("orderVoucherRefund")
      OrderVoucherRefund.obj()
          .toJson(writer, customScalarAdapters, value.orderVoucherRefund)
    }
  }

  @StabilityInferred(parameters = 0)
  public object OrderVoucherRefund : Adapter<OrderVoucherRefundMutation.OrderVoucherRefund> {
    /**
     * Index 2 is ordered here, because this object has no state field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "ordered")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderVoucherRefundMutation.OrderVoucherRefund {
      var typename: String? = null
      var orderId: String? = null
      var ordered: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
          // ordered may be JSON null or absent, and both leave it null; for example,
          // {"__typename":"T","id":"9"} yields id = "9" and ordered = null.
          2 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id are required and fail with a NullPointerException when missing.
      return OrderVoucherRefundMutation.OrderVoucherRefund(
        __typename = typename!!,
        id = orderId!!,
        ordered = ordered
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderVoucherRefundMutation.OrderVoucherRefund,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // A null ordered is still written, as an explicit JSON null.
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
    }
  }
}
