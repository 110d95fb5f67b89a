/*
 * Describes, as Apollo compiled selections, which fields a query reads for one customer product's
 * appointments. The FNETCustomerProduct root field takes the customerProductID variable and
 * selects the product's id and its appointments list. The fields of each appointment come from
 * AppointmentFragmentSelections. The three private lists are nested leaf-first: each parent passes
 * the list above it to selections(). Only the root list is exposed through selections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object AppointmentsForObservationQuerySelections {
    /**
     * This list is declared first because object properties initialize in text order, so a parent
     * list can only use child lists declared above it. __typename gives each item's concrete type,
     * which is matched against the fragment's typeCondition before the fragment fields are read.
     */
    private val appointmentServiceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "AppointmentCustomerProductService",
            possibleTypes = listOf("AppointmentCustomerProductService")
        )
            .selections(
                AppointmentFragmentSelections.selections
            )
            .build()
    )

    /**
     * The appointments field is a non-null list of non-null AppointmentCustomerProductService, so
     * a response may hold an empty list but never a null list or null entries.
     */
    private val customerProductSelections: List<CompiledSelection> = listOf(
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
            name = "appointments",
            type = AppointmentCustomerProductService.type.notNull().list().notNull()
        )
            .selections(appointmentServiceSelections)
            .build()
    )

    /**
     * This is the root field. Its customerProductId argument is bound to the operation variable
     * spelled customerProductID, so the variables sent must use that exact spelling.
     */
    private val fnetCustomerProductSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "FNETCustomerProduct",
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
            .selections(customerProductSelections)
            .build()
    )

    /**
     * Returns the same root list on every call, and nothing is rebuilt.
     */
    val selections: List<CompiledSelection>
        get() = fnetCustomerProductSelections
}
