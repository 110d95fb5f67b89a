/*
 * Serializes the customerProductID variable of MobileSIMForObservationQuery as a JSON string and
 * rejects any attempt to parse variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileSIMForObservationQuery

object MobileSIMForObservationQuery_VariablesAdapter : Adapter<MobileSIMForObservationQuery> {
    /**
     * Always throws IllegalStateException via error(), since there is no reading path for this
     * query's variables.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = error("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MobileSIMForObservationQuery,
    ) {
        // The key must match the variable name customerProductID, and the caller opens and closes
        // the object around this pair.
        writer.name("customerProductID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
}
