/*
 * Describes the response of the FNETCustomerProductTerminate mutation field, which takes the
 * customerProductID variable and returns one non-null FNETCustomerProduct. From that product it
 * reads the type name, id, state and the optional ends value. The field list is declared before
 * the root field that nests it, and selections returns that root list.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

@StabilityInferred(parameters = 0)
object TerminateFNETCustomerProductMutationSelections {

    /**
     * id and state are non-null in the response, while ends is nullable and may come back as null.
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
            name = "state",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "ends",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * The schema argument customerProductId is filled from the operation variable
     * customerProductID. The two names differ only in case, so renaming either one must be done on
     * purpose.
     */
    private val terminateSelections = listOf(
        CompiledField.Builder(
            name = "FNETCustomerProductTerminate",
            type = FNETCustomerProduct.type.notNull()
        )
            .arguments(
                listOf(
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
        get() = terminateSelections
}
