/*
 * Writes the four AddSepaMutation variables as string name/value pairs in a fixed order:
 * customerProductID, productServiceId, owner and iban.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddSepaMutation

public object AddSepaMutation_VariablesAdapter : Adapter<AddSepaMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSepaMutation {
    // Variables are only written to JSON; reading them is not supported.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddSepaMutation,
  ) {
    // No beginObject or endObject is written, so this must run inside an object the caller has
    // already opened.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.customerProductID)
    // This key is spelled productServiceId, ending in a lower-case Id unlike customerProductID.
    // Each key must match its GraphQL variable name exactly.
    writer.name("productServiceId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.productServiceId)
    writer.name("owner")
    StringAdapter.toJson(writer, customScalarAdapters, value.owner)
    writer.name("iban")
    StringAdapter.toJson(writer, customScalarAdapters, value.iban)
  }
}
