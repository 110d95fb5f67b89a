/*
 * Writes the ad consent mutation's variables as a single consent entry and rejects reading
 * variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.type.adapter.Consent_ResponseAdapter

object UpdateAdConsentMutation_VariablesAdapter : Adapter<UpdateAdConsentMutation> {
  /**
   * Always throws; this adapter only produces outgoing JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateAdConsentMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateAdConsentMutation
  ) {
    // No beginObject call here, so the caller must have opened the variables object. The value
    // goes through the same Consent_ResponseAdapter that reads the reply.
    writer.name("consent")
    Consent_ResponseAdapter.toJson(writer, customScalarAdapters, value.consent)
  }
}
