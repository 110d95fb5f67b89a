/*
 * Describes the response of the updateCustomLabelForCustomerProduct mutation field, which sets a
 * customer product's label and returns that non-null CustomerProduct. It reads back the type name,
 * id and customLabel. The field list is declared before the root field that nests it, and
 * selections returns that root list.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

@StabilityInferred(parameters = 0)
object UpdateCustomerProductLabelMutationSelections {

    /**
     * customLabel is nullable, so the product may come back with no label.
     */
    private val customerProductFields = listOf(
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
            name = "customLabel",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * customLabelText is filled from the variable label, and customerProductId from
     * customerProductID. Both are resolved by name when the operation runs, so the operation must
     * declare variables with exactly those names.
     */
    private val updateSelections = listOf(
        CompiledField.Builder(
            name = "updateCustomLabelForCustomerProduct",
            type = CustomerProduct.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "customLabelText",
                        value = CompiledVariable("label")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "customerProductId",
                        value = CompiledVariable("customerProductID")
                    )
                        .build()
                )
            )
            .selections(customerProductFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = updateSelections
}
