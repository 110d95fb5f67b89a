/*
 * Describes the mutation that starts a fixed-net tariff lookup for an address. The
 * AvailableFixedNetTariffsRequest root field takes five variables and answers with an
 * AsyncRequestResponse, from which only requestId is read. The leaf list requestIdSelections is
 * declared before the root list that nests it, and the selections property returns the root.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.AsyncRequestResponse
import de.elnonix.flex.graphql.type.GraphQLString

object AvailableTariffsRequestMutationSelections {
    /**
     * Reads __typename and the non-null requestId string. This string is the only data the caller
     * gets back from the mutation.
     */
    private val requestIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "requestId",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * The city, houseNumber, postalCode and street arguments are bound to variables of the same
     * names, while productIds is bound to productIDs. Arguments are matched by name, so their
     * order in this list does not affect binding.
     */
    private val requestMutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "AvailableFixedNetTariffsRequest",
            type = AsyncRequestResponse.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "city",
                        value = CompiledVariable("city")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "houseNumber",
                        value = CompiledVariable("houseNumber")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "postalCode",
                        value = CompiledVariable("postalCode")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "productIds",
                        value = CompiledVariable("productIDs")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "street",
                        value = CompiledVariable("street")
                    )
                        .build()
                )
            )
            .selections(requestIdSelections)
            .build()
    )

    /**
     * Returns the root mutation selection list.
     */
    val selections: List<CompiledSelection>
        get() = requestMutationSelections
}
