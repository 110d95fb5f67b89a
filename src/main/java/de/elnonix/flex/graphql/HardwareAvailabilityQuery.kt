/*
 * Describes the HardwareAvailability GraphQL query for Apollo, which sends productServiceID as the
 * productServiceId argument and reads back one hardwareAvailability value. The companion holds the
 * document, name and identifier. The overrides supply these along with the variables adapter, the
 * response adapter and the compiled selections. Unlike the queries that return objects, Data holds
 * the field directly as a HardwareAvailability.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.HardwareAvailabilityQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.HardwareAvailabilityQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.HardwareAvailabilityQuerySelections
import de.elnonix.flex.graphql.type.HardwareAvailability

@StabilityInferred(parameters = 0)
class HardwareAvailabilityQuery(val productServiceID: String): Query<HardwareAvailabilityQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "9e64643989385d93e25df04135cafa68ea709b30c180fe3a4903978d2c3372e6"
        const val OPERATION_NAME: String = "HardwareAvailability"
        fun queryText(): String {
            // hardwareAvailability has no sub-selection and no __typename, so it is a leaf field
            // whose value the response adapter maps to HardwareAvailability.
            return "query HardwareAvailability(${'$'}productServiceID: String!) { hardwareAvailability(productServiceId: ${'$'}productServiceID) }"
        }
    }
    override fun document(): String = queryText()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        return HardwareAvailabilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that Apollo reads the response's data object into Data.
     */
    override fun adapter(): Adapter<Data> = HardwareAvailabilityQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
    ).selections(HardwareAvailabilityQuerySelections.hardwareAvailabilitySelections).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HardwareAvailabilityQuery) return false
        if (productServiceID != other.productServiceID) return false
        return true
    }

    /**
     * Hashes only productServiceID, the one field that equals compares.
     */
    override fun hashCode(): Int = productServiceID.hashCode()

    /**
     * Includes the variable, so that logs show which product service was asked about.
     */
    override fun toString(): String {
        return "HardwareAvailabilityQuery(productServiceID=$productServiceID)"
    }

    @StabilityInferred(parameters = 0)
    data class Data(
        val hardwareAvailability: HardwareAvailability
    ): Query.Data

}
