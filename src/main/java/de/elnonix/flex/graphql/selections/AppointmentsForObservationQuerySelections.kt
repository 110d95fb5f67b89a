package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Root selection set of this query: one FNETCustomerProduct looked up by the customerProductID
 * variable, with its id and its appointment services.
 */
object AppointmentsForObservationQuerySelections {
    /**
     * __typename is selected so the reader can check the fragment's type condition; the only
     * possible type equals the appointments item type, so the fragment applies to every item.
     */
    private val appointmentServiceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledGraphQL.b(GraphQLString.type)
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

    private val customerProductSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .build(),
        CompiledField.Builder(
            name = "appointments",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(AppointmentCustomerProductService.type)))
        )
            .selections(appointmentServiceSelections)
            .build()
    )

    /**
     * Argument customerProductId is bound to variable customerProductID; the case differs, and the
     * variable name must match the operation's declared variable exactly.
     */
    private val fnetCustomerProductSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "FNETCustomerProduct",
            type = CompiledGraphQL.b(FNETCustomerProduct.type)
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

    val selections: List<CompiledSelection>
        get() = fnetCustomerProductSelections
}
