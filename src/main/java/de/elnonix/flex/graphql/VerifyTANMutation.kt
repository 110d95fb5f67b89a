/*
 * Wraps a GraphQL mutation that submits a TAN together with its reference and gets back whether
 * the server accepted it. Variables go out through the variables adapter, and the reply is read by
 * the response adapter into Data. rootField() links the Mutation root type to the generated TAN
 * selections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.VerifyTANMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VerifyTANMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.VerifyTANMutationSelections

class VerifyTANMutation(val tan: String, val tanReference: String) :
    Mutation<VerifyTANMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VerifyTANMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VerifyTANMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type,
    )
        .selections(selections = VerifyTANMutationSelections.tanSelections)
        .build()

    /**
     * tanVerify is a scalar Boolean, so Data holds the result directly, with no __typename or
     * nested class.
     */
    data class Data(
        val tanVerify: Boolean,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "87912354c93ff33221b6c4b528dbd16a0f3bd890cc9bc4f40759ede21443f005"

        /**
         * The operation name in this text, VerifyTANMutation, matches OPERATION_NAME, which name()
         * reports. Both tan and tanReference are declared as required strings.
         */
        val OPERATION_DOCUMENT: String =
            "mutation VerifyTANMutation(\$tan: String!, \$tanReference: String!) { tanVerify(tan: \$tan, tanReference: \$tanReference) }"

        const val OPERATION_NAME: String = "VerifyTANMutation"
    }
}
