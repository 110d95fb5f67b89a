/*
 * Writes the query's variables as JSON holding the single string field customerProductID. The
 * adapter is write-only, since variables are sent to the server and never parsed back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VoucherRefundsForObservationQuery

object VoucherRefundsForObservationQuery_VariablesAdapter : Adapter<VoucherRefundsForObservationQuery> {
  /**
   * Any call to read fails with IllegalStateException, so this adapter may only be used to write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoucherRefundsForObservationQuery,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
