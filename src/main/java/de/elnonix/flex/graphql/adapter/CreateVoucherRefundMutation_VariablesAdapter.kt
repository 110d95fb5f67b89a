/*
 * Serializes the six string variables of CreateVoucherRefundMutation in a fixed order:
 * voucherType, voucherCode, productID, customerProductID, feeID and useCase. fromJson always
 * throws, because the adapter only sends variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateVoucherRefundMutation

public object CreateVoucherRefundMutation_VariablesAdapter :
    Adapter<CreateVoucherRefundMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateVoucherRefundMutation {
    // Variables are never parsed, so every read fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateVoucherRefundMutation
  ) {
    // Each value goes through StringAdapter as a plain JSON string. Adding a variable means adding
    // a name and a value pair here.
    writer.name("voucherType")
    StringAdapter.toJson(writer, customScalarAdapters, value.voucherType)

    writer.name("voucherCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.voucherCode)

    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)

    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("feeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.feeID)

    writer.name("useCase")
    StringAdapter.toJson(writer, customScalarAdapters, value.useCase)
  }
}
