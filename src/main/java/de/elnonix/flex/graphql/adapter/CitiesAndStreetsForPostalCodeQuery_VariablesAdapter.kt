/*
 * Writes the postal-code query's variables as one "postalCode" string entry taken from
 * value.postalCode. Reading variables from JSON is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery

object CitiesAndStreetsForPostalCodeQuery_VariablesAdapter :
    Adapter<CitiesAndStreetsForPostalCodeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CitiesAndStreetsForPostalCodeQuery {
    // This always throws IllegalStateException, so the adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CitiesAndStreetsForPostalCodeQuery,
  ) {
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
  }
}
