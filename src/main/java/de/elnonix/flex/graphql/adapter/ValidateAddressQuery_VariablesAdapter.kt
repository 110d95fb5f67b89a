/*
 * Writes the four address variables of ValidateAddressQuery, postalCode, city, street and
 * houseNumber, each as a required JSON string; reading them back is rejected.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import de.elnonix.flex.graphql.ValidateAddressQuery

object ValidateAddressQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<ValidateAddressQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery {
    // Query variables are only serialized for the request, so a read here fails at once with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * houseNumber goes out as a string, not a number, so a value such as 12a is kept as text; the
   * caller must have opened the object on the writer.
   */
  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateAddressQuery) {
    writer.name("postalCode")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    writer.name("city")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("street")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.street)
    writer.name("houseNumber")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
  }
}
