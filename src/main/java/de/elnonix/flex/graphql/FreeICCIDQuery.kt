/*
 * Describes the FreeICCID GraphQL query for Apollo. It asks the DevHelper root field for
 * freeICCID, passing simProductServiceID as the simProductServiceId argument, and yields that
 * value as a String. The companion holds the document, name and identifier. The overrides pass
 * these to Apollo together with the variables adapter, the response adapter and the selection tree
 * built from devHelperSelections.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FreeICCIDQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FreeICCIDQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.FreeICCIDQuerySelections

@StabilityInferred(parameters = 0)
class FreeICCIDQuery(val simProductServiceID: String) : Query<FreeICCIDQuery.Data> {
    companion object {
        /**
         * Apollo can send id() in place of the document when persisted queries are used, so this
         * value has to stay in step with queryText.
         */
        const val OPERATION_ID: String = "9f8bc4ed558b150f4d6515ae0c64df77af72ecc640403fa75f39b2b66a18bfe7"
        const val OPERATION_NAME: String = "FreeICCID"

        fun queryText(): String {
            // DevHelper is selected with a capital D; Data holds it as devHelper.
            return "query FreeICCID(${'$'}simProductServiceID: String!) { DevHelper { __typename freeICCID(simProductServiceId: ${'$'}simProductServiceID) } }"
        }
    }

    override fun document(): String = queryText()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        return FreeICCIDQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FreeICCIDQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
    ).selections(FreeICCIDQuerySelections.devHelperSelections).build()

    /**
     * Two queries are equal exactly when their simProductServiceID values match, which is
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeICCIDQuery) return false
        if (simProductServiceID != other.simProductServiceID) return false
        return true
    }

    override fun hashCode(): Int = simProductServiceID.hashCode()

    override fun toString(): String {
        return "FreeICCIDQuery(simProductServiceID=$simProductServiceID)"
    }

    @StabilityInferred(parameters = 0)
    data class Data(
        val devHelper: DevHelper,
    ) : Query.Data

    /**
     * Both properties are non-null Strings, and __typename is filled from the explicit __typename
     * selection inside DevHelper in the document.
     */
    @StabilityInferred(parameters = 0)
    data class DevHelper(
        val __typename: String,
        val freeICCID: String,
    )
}
