/*
 * Describes the response of the customerDetailsUpdate mutation field when it updates contact
 * email, date of birth, first name and last name together. The same four values are read back
 * inside details, along with the customer's id. Lists are declared innermost first, since each
 * outer list nests the one above it, and selections returns the root list.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.Details
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

@StabilityInferred(parameters = 0)
object UpdateCustomerDetailsMutationSelections {

    /**
     * All four detail fields are non-null strings, so a response with any of them null does not
     * fit this shape. dateOfBirth is read as a plain string, not a date type.
     */
    private val customerDetailsFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "contactEmail",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "dateOfBirth",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * details itself is nullable, so the non-null rules above apply only when details is present.
     */
    private val customerFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "details",
            type = Details.type
        )
            .selections(customerDetailsFields)
            .build()
    )

    /**
     * Three input fields share their variable's name, but contactEmail reads the variable email.
     * All four values are sent as one details object.
     */
    private val updateSelections = listOf(
        CompiledField.Builder(
            name = "customerDetailsUpdate",
            type = Customer.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "details",
                        value = mapOf<String, Any?>(
                            "contactEmail" to CompiledVariable("email"),
                            "dateOfBirth" to CompiledVariable("dateOfBirth"),
                            "firstName" to CompiledVariable("firstName"),
                            "lastName" to CompiledVariable("lastName")
                        )
                    )
                        .build()
                )
            )
            .selections(customerFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = updateSelections
}
