/*
 * Writes the one variable of MobilePaymentMethodsForObservationQuery, customerProductID, as a JSON
 * string, and refuses to parse variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobilePaymentMethodsForObservationQuery

object MobilePaymentMethodsForObservationQuery_VariablesAdapter :
    Adapter<MobilePaymentMethodsForObservationQuery> {
    /**
     * error() throws IllegalStateException, so these variables can be written but never read back.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = error("Input type used in output position")

    /**
     * Emits a single name and value pair, leaving the opening and closing of the surrounding JSON
     * object to the caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MobilePaymentMethodsForObservationQuery,
    ) {
        // The JSON key follows the GraphQL variable spelling "customerProductID".
        writer.name("customerProductID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
}
