/*
 * Serializes the three string variables of the voucher-verification query: voucher, useCase and
 * type. Reading them back is rejected.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyVoucherQuery

object VerifyVoucherQuery_VariablesAdapter : Adapter<VerifyVoucherQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery {
    // Variables are only written into a request, so this direction always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyVoucherQuery,
  ) {
    // All three variables are written as non-null strings, in this fixed order; each name is
    // followed at once by its value.
    writer.name("voucher")
    StringAdapter.toJson(writer, customScalarAdapters, value.voucher)
    writer.name("useCase")
    StringAdapter.toJson(writer, customScalarAdapters, value.useCase)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
