/*
 * Serializes the variables of an FNETCustomerProductQuery into JSON to be sent with the request:
 * one string entry and six boolean entries. Reading them back is not supported. Only name/value
 * pairs are written here, so the caller must have opened a JSON object on the writer before toJson
 * runs.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.FNETCustomerProductQuery

object FNETCustomerProductQuery_VariablesAdapter : Adapter<FNETCustomerProductQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductQuery {
      // Variables only travel outward, so any attempt to parse this query from JSON fails at once
      // with IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETCustomerProductQuery
    ) {
      // The wire key "customerProductID" must match the operation's variable name. The six include flags
      // follow it in a fixed order.
      writer.name("customerProductID")
      // StringAdapter and BooleanAdapter take non-null values, so every key is written on each
      // call, and no entry is skipped when a flag is false.
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
      writer.name("includeDelivery")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeDelivery)
      writer.name("includeTracking")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeTracking)
      writer.name("includeDataUsage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeDataUsage)
      writer.name("includeHardware")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeHardware)
      writer.name("includeOrderData")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeOrderData)
      writer.name("includeAppointments")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAppointments)
    }
  }
