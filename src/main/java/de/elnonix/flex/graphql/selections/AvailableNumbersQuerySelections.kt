/*
 * Defines a single-field query that returns available numbers as plain strings, so it requests no
 * nested object and no __typename.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLString

object AvailableNumbersQuerySelections {
    /**
     * The three arguments are bound to the variables customerID, pattern and simProductServiceID.
     * Argument and variable names differ in the casing of ID, so variable maps must use the
     * variable spelling. The result is a non-null list of non-null strings, which may be empty.
     */
    private val availableNumbersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "availableNumbers",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "customerId",
                        value = CompiledVariable("customerID")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "pattern",
                        value = CompiledVariable("pattern")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "simProductServiceId",
                        value = CompiledVariable("simProductServiceID")
                    )
                        .build()
                )
            )
            .build()
    )

    /**
     * Exposes the root list as it is.
     */
    val selections: List<CompiledSelection>
        get() = availableNumbersSelections
}
