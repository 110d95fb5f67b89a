/*
 * Describes the FlexActivateSIM GraphQL mutation for Apollo. It passes simID as the
 * customerProductServiceId argument of simActivate and reads back the activated object's id and
 * state. The companion supplies the document, name and identifier that the overrides return. The
 * variables adapter writes the variables, and the reply is parsed into Data and its SimActivate.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FlexActivateSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FlexActivateSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.FlexActivateSIMMutationSelections

@StabilityInferred(parameters = 0)
class FlexActivateSIMMutation(val simID: String) : Mutation<FlexActivateSIMMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "21be52786705009ef8600f6ff1538534dc7476c927d3c64f705c99e4d3fd56c5"
        const val OPERATION_NAME: String = "FlexActivateSIM"

        fun queryText(): String {
            // simID is declared String!, which the non-null Kotlin property matches. Each ${'$'}
            // yields a literal dollar sign so that Kotlin does not read it as a template.
            return "mutation FlexActivateSIM(${'$'}simID: String!) { simActivate(customerProductServiceId: ${'$'}simID) { __typename id state } }"
        }
    }

    override fun document(): String = queryText()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        return FlexActivateSIMMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FlexActivateSIMMutation_ResponseAdapter.Data.obj()

    /**
     * This tree is rooted at the Mutation type rather than Query, and uses the selections from
     * FlexActivateSIMMutationSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(FlexActivateSIMMutationSelections.activateSimSelections).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlexActivateSIMMutation) return false
        if (simID != other.simID) return false
        return true
    }

    override fun hashCode(): Int = simID.hashCode()

    override fun toString(): String {
        return "FlexActivateSIMMutation(simID=$simID)"
    }

    @StabilityInferred(parameters = 0)
    data class Data(
        val simActivate: SimActivate
    ) : Mutation.Data

    /**
     * state is held as a plain String, not as an enum type, and __typename is present because the
     * document selects it explicitly.
     */
    @StabilityInferred(parameters = 0)
    data class SimActivate(
        val __typename: String,
        val id: String,
        val state: String,
    )
}
