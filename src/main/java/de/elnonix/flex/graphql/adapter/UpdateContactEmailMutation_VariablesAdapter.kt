/*
 * Writes the single email variable of the contact-email mutation. Reading variables back is not
 * supported, so fromJson always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateContactEmailMutation

object UpdateContactEmailMutation_VariablesAdapter : Adapter<UpdateContactEmailMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContactEmailMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override
     /**
      * Writes only the email name and value, so the caller must already have opened the enclosing
      * JSON object.
      */
     fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateContactEmailMutation
    ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
