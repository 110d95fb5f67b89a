/*
 * Serializes the query's only variable, customerProductID, as a string field into a JSON object
 * the caller has already opened.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AppointmentsForObservationQuery

object AppointmentsForObservationQuery_VariablesAdapter : Adapter<AppointmentsForObservationQuery> {

    /**
     * Variables are only written, never parsed, so reading them always throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery) {
        writer.name("customerProductID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
}
