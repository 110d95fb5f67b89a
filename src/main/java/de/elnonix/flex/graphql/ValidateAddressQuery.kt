/*
 * Builds a GraphQL query that asks the server whether a postal address is valid and reads back a
 * single isValid flag. The four constructor values become the query variables through the
 * variables adapter. The response adapter maps the reply into Data, then AddressCheck, then
 * Validate. rootField() starts at the Query root type with the generated address-check selections,
 * which must match the nesting in OPERATION_DOCUMENT.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.ValidateAddressQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ValidateAddressQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.ValidateAddressQuerySelections

class ValidateAddressQuery(
    val postalCode: String,
    val city: String,
    val street: String,
    val houseNumber: String,
) : Query<ValidateAddressQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * All four values are sent as required strings. An empty string still meets the non-null rule,
     * so the server receives it as given.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ValidateAddressQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ValidateAddressQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type,
    )
        .selections(selections = ValidateAddressQuerySelections.addressCheckSelections)
        .build()

    /**
     * The property holds the AddressCheck field of the response, with a lower-case first letter.
     */
    data class Data(
        val addressCheck: AddressCheck,
    ) : Query.Data

    /**
     * Each level carries __typename because the document requests it on both AddressCheck and
     * validate.
     */
    data class AddressCheck(
        val __typename: String,
        val validate: Validate,
    )

    data class Validate(
        val __typename: String,
        val isValid: Boolean,
    )

    companion object {
        const val OPERATION_ID: String =
            "356b36c6e154e259168ddb3e421db5edaa1183e268348d54a6cd4137a210df7f"

        /**
         * The arguments are attached to validate rather than to AddressCheck, which is why the
         * result arrives one level down in the response.
         */
        val OPERATION_DOCUMENT: String =
            "query ValidateAddress(\$postalCode: String!, \$city: String!, \$street: String!, \$houseNumber: String!) { AddressCheck { __typename validate(postalCode: \$postalCode, city: \$city, street: \$street, houseNumber: \$houseNumber) { __typename isValid } } }"

        const val OPERATION_NAME: String = "ValidateAddress"
    }
}
