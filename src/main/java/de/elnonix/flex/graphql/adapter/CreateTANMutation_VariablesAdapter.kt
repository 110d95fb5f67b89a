/*
 * Writes the variables of CreateTANMutation as two string entries, productID followed by
 * mobileNumber, and refuses to read them back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateTANMutation

public object CreateTANMutation_VariablesAdapter : Adapter<CreateTANMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTANMutation {
    // Every call throws IllegalStateException because these variables are only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTANMutation
  ) {
    // Property productID goes out under the key "productID". Keys must keep the server's spelling.
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)

    // mobileNumber is written after productID, and StringAdapter writes it as a plain JSON string.
    writer.name("mobileNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
  }
}
