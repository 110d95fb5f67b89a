/*
 * Serializes the refund mutation's variables by writing refundId as a named JSON string into an
 * object the caller has already opened. Reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.OrderVoucherRefundMutation

object OrderVoucherRefundMutation_VariablesAdapter : Adapter<OrderVoucherRefundMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderVoucherRefundMutation {
    // Parsing these variables is not supported, so any call to fromJson throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderVoucherRefundMutation,
  ) {
    writer.name("refundId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refundId)
  }
}
