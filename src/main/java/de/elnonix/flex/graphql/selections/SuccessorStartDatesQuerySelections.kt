/*
 * Describes the response shape of the successorStartDatesForTariff query field for Apollo's
 * runtime. For each returned item it reads the type name, psId under the key productServiceID, and
 * startsOn. The item field list is built first and nested into the root field, and selections
 * hands out that prebuilt root list.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SuccessorStartDate

@StabilityInferred(parameters = 0)
object SuccessorStartDatesQuerySelections {

    /**
     * Must stay declared above successorStartDatesSelections, because the object initializes its
     * properties top to bottom and the root field reads this list. The alias puts psId under the
     * response key productServiceID.
     */
    private val productServiceFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "psId",
            type = GraphQLString.type.notNull()
        )
            .alias("productServiceID")
            .build(),
        CompiledField.Builder(
            name = "startsOn",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Both arguments are filled at run time from the operation variables currentTariffID and
     * productID, looked up by those exact names. The type is a non-null list of non-null items, so
     * an empty list fits but a null entry does not.
     */
    private val successorStartDatesSelections = listOf(
        CompiledField.Builder(
            name = "successorStartDatesForTariff",
            type = SuccessorStartDate.type.notNull().list().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "activeProductServiceId",
                        value = CompiledVariable("currentTariffID")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "productId",
                        value = CompiledVariable("productID")
                    )
                        .build()
                )
            )
            .selections(productServiceFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = successorStartDatesSelections
}
