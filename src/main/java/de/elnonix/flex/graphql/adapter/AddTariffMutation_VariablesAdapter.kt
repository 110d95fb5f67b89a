/*
 * Writes the AddTariffMutation variables customerProductID and tariffID as string name/value
 * pairs.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddTariffMutation

public object AddTariffMutation_VariablesAdapter : Adapter<AddTariffMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddTariffMutation {
    // Variables are only written to JSON; reading them is not supported.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddTariffMutation,
  ) {
    // No enclosing object is opened or closed here, so the caller must have started one. Both keys
    // end in an upper-case ID and must match the GraphQL variable names exactly.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.customerProductID)
    writer.name("tariffID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.tariffID)
  }
}
