/*
 * Describes the tanCreate mutation, which takes a mobile number and a product id and returns one
 * non-null string. Because the result is a scalar, there are no nested selections and no
 * __typename.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLString

object CreateTANMutationSelections {
    /**
     * mobileNumber is bound to a variable of the same name, and productId is bound to productID.
     * Both must be present in the variables sent with the operation.
     */
    private val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "tanCreate",
            type = GraphQLString.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "mobileNumber",
                        value = CompiledVariable("mobileNumber")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "productId",
                        value = CompiledVariable("productID")
                    )
                        .build()
                )
            )
            .build()
    )

    /**
     * Returns the root list.
     */
    val selections: List<CompiledSelection>
        get() = mutationSelections
}
