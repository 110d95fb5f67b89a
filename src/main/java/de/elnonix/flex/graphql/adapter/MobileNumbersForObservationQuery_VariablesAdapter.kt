/*
 * Serializes the single customerProductID string variable of MobileNumbersForObservationQuery into
 * JSON, and refuses to parse variables back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileNumbersForObservationQuery

object MobileNumbersForObservationQuery_VariablesAdapter :
    Adapter<MobileNumbersForObservationQuery> {
    /**
     * Always throws IllegalStateException through error(), so any attempt to read this query's
     * variables from JSON fails at once.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = error("Input type used in output position")

    /**
     * Writes only one name and value pair, so the caller must already have opened the enclosing
     * JSON object and must close it afterwards.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MobileNumbersForObservationQuery,
    ) {
        // The key is the GraphQL variable name "customerProductID".
        writer.name("customerProductID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
}
