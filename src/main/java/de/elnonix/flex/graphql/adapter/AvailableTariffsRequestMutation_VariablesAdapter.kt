/*
 * Writes the AvailableTariffsRequestMutation variables into an object the caller has already
 * opened. productIDs goes out as a JSON array of strings, then the address fields street,
 * houseNumber, postalCode and city follow as plain strings.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elnonix.flex.graphql.AvailableTariffsRequestMutation

object AvailableTariffsRequestMutation_VariablesAdapter : Adapter<AvailableTariffsRequestMutation> {

    /**
     * Only serialization is supported; fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsRequestMutation) {
        writer.name("productIDs")
        // StringAdapter.list() writes each ID as a string element, so an empty productIDs list
        // becomes an empty JSON array.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.productIDs)

        writer.name("street")
        StringAdapter.toJson(writer, customScalarAdapters, value.street)

        writer.name("houseNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)

        writer.name("postalCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
}
