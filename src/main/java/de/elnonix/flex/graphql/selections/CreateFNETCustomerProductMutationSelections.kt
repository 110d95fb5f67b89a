/*
 * Describes the mutation that adds a fixed-net customer product for a given product.
 * FNETCustomerProductAdd takes the productID variable and returns the created object, of which
 * only __typename and id are read. idSelections is declared before mutationSelections because the
 * latter nests it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object CreateFNETCustomerProductMutationSelections {
    /**
     * Each create mutation keeps its own copy of these id selections, so editing this list changes
     * only this mutation.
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
     * The productId argument is fed from the variable productID. The result type is non-null.
     */
    private val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "FNETCustomerProductAdd",
            type = FNETCustomerProduct.type.notNull()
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
