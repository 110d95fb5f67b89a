/*
 * Describes the response of the customerAddressUpdate mutation field, which sends a five-field
 * address input and reads back the customer's id and address. The address fields themselves come
 * from CustomerAddressSelections through a fragment on Address. Lists are declared from the
 * innermost outward so each is initialized before the list that nests it, and selections returns
 * the root list.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.CustomerAddressSelections
import de.elnonix.flex.graphql.type.Address
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

@StabilityInferred(parameters = 0)
object UpdateAddressMutationSelections {

    /**
     * The fragment's only possible type is Address, so its fields apply when the returned
     * __typename is Address. __typename is selected alongside it so that check can be made.
     */
    private val addressFragmentFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Address",
            possibleTypes = listOf(
                "Address"
            )
        )
            .selections(CustomerAddressSelections.selections)
            .build()
    )

    /**
     * address is nullable, so the customer may come back with no address and therefore none of the
     * fragment fields.
     */
    private val addressFields = listOf(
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
            name = "address",
            type = Address.type
        )
            .selections(addressFragmentFields)
            .build()
    )

    /**
     * Each input field maps to an operation variable of the same name, for example postalCode to
     * postalCode. All five are sent together as one address object.
     */
    private val updateSelections = listOf(
        CompiledField.Builder(
            name = "customerAddressUpdate",
            type = Customer.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "address",
                        value = mapOf<String, Any?>(
                            "postalCode" to CompiledVariable("postalCode"),
                            "city" to CompiledVariable("city"),
                            "street" to CompiledVariable("street"),
                            "houseNumber" to CompiledVariable("houseNumber"),
                            "countryCode" to CompiledVariable("countryCode")
                        )
                    )
                        .build()
                )
            )
            .selections(addressFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = updateSelections
}
