package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETCustomerProductQuery

/**
 * Serializes the query's variables only. Reading them back from JSON is not supported, so fromJson
 * always throws.
 */
object FNETCustomerProductQuery_VariablesAdapter : Adapter<FNETCustomerProductQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETCustomerProductQuery
    ) {
      // The wire key is "customerProductID" with a capital ID, while the property is
      // customerProductId. The key must match the operation's variable name. The six include flags
      // follow it in a fixed order.
      writer.K("customerProductID")
      Adapters.a.toJson(writer, customScalarAdapters, value.customerProductId)
      writer.K("includeDelivery")
      Adapters.f.toJson(writer, customScalarAdapters, value.includeDelivery)
      writer.K("includeTracking")
      Adapters.f.toJson(writer, customScalarAdapters, value.includeTracking)
      writer.K("includeDataUsage")
      Adapters.f.toJson(writer, customScalarAdapters, value.includeDataUsage)
      writer.K("includeHardware")
      Adapters.f.toJson(writer, customScalarAdapters, value.includeHardware)
      writer.K("includeOrderData")
      Adapters.f.toJson(writer, customScalarAdapters, value.includeOrderData)
      writer.K("includeAppointments")
      Adapters.f.toJson(writer, customScalarAdapters, value.includeAppointments)
    }
  }
