/*
 * Writes the five address strings as the mutation's variables. Only writing is supported: fromJson
 * always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateAddressMutation

object UpdateAddressMutation_VariablesAdapter : Adapter<UpdateAddressMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAddressMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only names and values are written, with no beginObject or endObject, so the caller must
   * already have opened the enclosing object; the fields come out in exactly this order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAddressMutation) {
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)

    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)

    writer.name("houseNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)

    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
  }
}
