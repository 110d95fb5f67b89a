/*
 * Writes the three AvailableNumbersQuery variables as string fields into an object the caller has
 * opened, in the fixed order simProductServiceID, customerID, pattern.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableNumbersQuery

object AvailableNumbersQuery_VariablesAdapter : Adapter<AvailableNumbersQuery> {

    /**
     * The adapter is write-only: the variables are never parsed, so fromJson always throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableNumbersQuery) {
        writer.name("simProductServiceID")
        StringAdapter.toJson(writer, customScalarAdapters, value.simProductServiceID)

        writer.name("customerID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerID)

        writer.name("pattern")
        StringAdapter.toJson(writer, customScalarAdapters, value.pattern)
    }
}
