/*
 * Writes the two string variables of the identification-verification query as named JSON fields.
 * It only serializes; reading variables back is rejected.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyIdentifictionQuery

object VerifyIdentifictionQuery_VariablesAdapter : Adapter<VerifyIdentifictionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyIdentifictionQuery {
    // Variables only go from client to server, so this direction is not supported and every call
    // throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyIdentifictionQuery,
  ) {
    // Each name call must come directly before its value: documentTypeID is written first, then
    // documentNumber.
    writer.name("documentTypeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeID)
    writer.name("documentNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.documentNumber)
  }
}
