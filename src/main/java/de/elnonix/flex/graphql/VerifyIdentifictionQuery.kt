/*
 * Defines a GraphQL query that asks the server to verify an identification document from its type
 * ID and number. The two constructor values are written out as variables. The server returns one
 * Boolean, which the response adapter places straight into Data with no nested object. rootField()
 * pairs the Query root type with the generated identification selections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.VerifyIdentifictionQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VerifyIdentifictionQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.VerifyIdentifictionQuerySelections

class VerifyIdentifictionQuery(
    val documentTypeID: String,
    val documentNumber: String,
) : Query<VerifyIdentifictionQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VerifyIdentifictionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VerifyIdentifictionQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type,
    )
        .selections(selections = VerifyIdentifictionQuerySelections.identificationSelections)
        .build()

    /**
     * The field is a bare scalar, so there is no __typename and no wrapper class. This differs
     * from queries that return objects.
     */
    data class Data(
        val identificationDocumentVerify: Boolean,
    ) : Query.Data

    companion object {
        const val OPERATION_ID: String =
            "4565a2c12a272995ab1a9d1b7b67341e038f85faee7598251eb561504cd8e34f"

        /**
         * The two variables are packed into one input-object argument named data. documentTypeID
         * is sent under the key documentTypeId, so renaming either side must keep this mapping.
         */
        val OPERATION_DOCUMENT: String =
            "query VerifyIdentifiction(\$documentTypeID: String!, \$documentNumber: String!) { identificationDocumentVerify(data: { documentNumber: \$documentNumber documentTypeId: \$documentTypeID } ) }"

        const val OPERATION_NAME: String = "VerifyIdentifiction"
    }
}
