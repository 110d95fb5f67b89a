/*
 * Serialises the ICCID validity query's two variables, iccid and then simProductServiceID, as
 * string name/value pairs; fromJson only fulfils the Adapter override and always throws
 * IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.IsValidICCIDQuery

object IsValidICCIDQuery_VariablesAdapter : Adapter<IsValidICCIDQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsValidICCIDQuery
      {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IsValidICCIDQuery
  ) {
    // Both values are written with the non-null string adapter, so each variable is always sent.
    writer.name("iccid")
    StringAdapter.toJson(writer, customScalarAdapters, value.iccid)
    writer.name("simProductServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simProductServiceID)
  }
}
