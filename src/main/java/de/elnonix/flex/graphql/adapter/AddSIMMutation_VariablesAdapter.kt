/*
 * Writes the two AddSIMMutation variables as string name/value pairs, customerProductID first and
 * then simServiceID.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddSIMMutation

public object AddSIMMutation_VariablesAdapter : Adapter<AddSIMMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSIMMutation {
    // Variables are only written to JSON; reading them is not supported.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddSIMMutation,
  ) {
    // Only names and values are written, with no beginObject or endObject, so the caller must
    // already have opened the enclosing JSON object. Each key must match its GraphQL variable name
    // exactly.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.customerProductID)
    writer.name("simServiceID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.simServiceID)
  }
}
