/*
 * Describes the mutation that adds a mobile customer product for a given product.
 * MobileCustomerProductAdd takes the productID variable and returns the created object, of which
 * only __typename and id are read. idSelections is declared before mutationSelections because the
 * latter nests it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object CreateMobileCustomerProductMutationSelections {
    /**
     * This is a separate copy of the id selections, so changes here affect only this mutation's
     * response shape.
     */
    private val idSelections: List<CompiledSelection> = listOf(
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
     * The productId argument is fed from the variable productID. The MobileCustomerProduct result
     * is non-null.
     */
    private val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "MobileCustomerProductAdd",
            type = MobileCustomerProduct.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "productId",
                        value = CompiledVariable("productID")
                    )
                        .build()
                )
            )
            .selections(idSelections)
            .build()
    )

    /**
     * Returns the root list.
     */
    val selections: List<CompiledSelection>
        get() = mutationSelections
}
