/*
 * Describes the response of the customerDetailsUpdate mutation field when it is used to change
 * only the contact email. The mutation sends a details input holding contactEmail and reads back
 * the customer's id and, inside details, the contact email. Field lists are declared innermost
 * first, since each outer list nests the one above it.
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
object UpdateContactEmailMutationSelections {

    /**
     * contactEmail is non-null here, but that holds only when details itself is present.
     */
    private val contactEmailFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "contactEmail",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * details is nullable, so the customer may come back with no details and therefore no contact
     * email.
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
            .selections(contactEmailFields)
            .build()
    )

    /**
     * The input field contactEmail is bound to the operation variable email, not to a variable
     * named contactEmail.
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
                            "contactEmail" to CompiledVariable("email")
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
