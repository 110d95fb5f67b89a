package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddPoolNumberMutation

/**
 * Write-only adapter for the mutation's variables; fromJson always throws.
 */
public object AddPoolNumberMutation_VariablesAdapter : Adapter<AddPoolNumberMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPoolNumberMutation {
    // Variables are only written to JSON; reading them is not supported.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPoolNumberMutation,
  ) {
    // The key must match the GraphQL variable name exactly, including the capital "ID".
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
