/*
 * Describes a query that reads the city and street names for a postal code. The AddressCheck root
 * object holds a citiesAndStreets field whose forPostalCode argument takes the postalCode
 * variable. The three private lists nest as query, then address check, then result. They are
 * declared in reverse order so that each list exists before a parent uses it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.AddressCheck
import de.elnonix.flex.graphql.type.CitiesAndStreetsResult
import de.elnonix.flex.graphql.type.GraphQLString

object CitiesAndStreetsForPostalCodeQuerySelections {
    /**
     * Both cities and streets are non-null lists of non-null strings, so a response with no
     * matches must still send empty lists rather than null.
     */
    private val citiesAndStreetsResultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "cities",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "streets",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .build()
    )

    /**
     * The argument sits on citiesAndStreets and not on the AddressCheck root, so the root field
     * takes no arguments. The argument name forPostalCode differs from its variable name
     * postalCode.
     */
    private val addressCheckSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "citiesAndStreets",
            type = CitiesAndStreetsResult.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "forPostalCode",
                        value = CompiledVariable("postalCode")
                    )
                        .build()
                )
            )
            .selections(citiesAndStreetsResultSelections)
            .build()
    )

    /**
     * This is the root list, holding only the non-null AddressCheck object.
     */
    private val querySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "AddressCheck",
            type = AddressCheck.type.notNull()
        )
            .selections(addressCheckSelections)
            .build()
    )

    /**
     * Returns the root list.
     */
    val selections: List<CompiledSelection>
        get() = querySelections
}
