/*
 * Writes the two reservation variables, customerID then phoneNumber, as named JSON strings into an
 * object the caller has opened. Parsing variables back always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.ReserveMobileNumberMutation

object ReserveMobileNumberMutation_VariablesAdapter : Adapter<ReserveMobileNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveMobileNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReserveMobileNumberMutation,
  ) {
    writer.name("customerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerID)

    // The entries are written in this order, customerID first, so the request JSON lists them the
    // same way.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
