/*
 * Describes the customer-creation mutation. customerCreate takes no arguments, and only the new
 * customer's __typename and id are read back.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object CreateCustomerMutationSelections {
    /**
     * The id is a non-null GraphQL ID, so a successful response always carries it.
     */
    private val customerIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build()
    )

    /**
     * No arguments are attached, so the operation sends no variables for this field.
     */
    private val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "customerCreate",
            type = Customer.type.notNull()
        )
            .selections(customerIdSelections)
            .build()
    )

    /**
     * Returns the root list.
     */
    val selections: List<CompiledSelection>
        get() = mutationSelections
}
