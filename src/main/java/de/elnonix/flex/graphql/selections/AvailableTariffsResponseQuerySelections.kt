/*
 * Describes the query that reads the result of a fixed-net tariff lookup identified by the
 * requestID variable. The nullable AvailableFixedNetTariffsResponse root holds a tariffs list, an
 * optional failReason and a requestFinished flag. Each tariff is read through the PCATObject
 * fragment from ProductServiceFragmentSelections, plus the id of its product. The lists run from
 * leaf to root in declaration order, since each one is passed into the next.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.AvailableFixedNetTariffsResponse
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Product
import de.elnonix.flex.graphql.type.ProductSpecificProductService

object AvailableTariffsResponseQuerySelections {
    /**
     * This is the leaf selection for a tariff's product, and it reads only __typename and id.
     */
    private val productIdSelections: List<CompiledSelection> = listOf(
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
     * These are the selections for each tariff. The fragment applies when __typename is
     * ProductService, Product or ProductSpecificProductService. Tariffs are typed
     * ProductSpecificProductService, which is in that set, so the fragment fields are read for
     * each tariff. The product field sits outside the fragment and is non-null.
     */
    private val pcatObjectSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PCATObject",
            possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
        )
            .selections(
                ProductServiceFragmentSelections.selections
            )
            .build(),
        CompiledField.Builder(
            name = "product",
            type = Product.type.notNull()
        )
            .selections(productIdSelections)
            .build()
    )

    /**
     * failReason is the only nullable field here. tariffs is a non-null list that may be empty,
     * and requestFinished is a required Boolean that every response must carry.
     */
    private val tariffsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "tariffs",
            type = ProductSpecificProductService.type.notNull().list().notNull()
        )
            .selections(pcatObjectSelections)
            .build(),
        CompiledField.Builder(
            name = "failReason",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "requestFinished",
            type = GraphQLBoolean.type.notNull()
        )
            .build()
    )

    /**
     * The root field has no notNull(), so the whole response object may come back null and callers
     * must handle that case. requestId is bound to the variable requestID.
     */
    private val responseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "AvailableFixedNetTariffsResponse",
            type = AvailableFixedNetTariffsResponse.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "requestId",
                        value = CompiledVariable("requestID")
                    )
                        .build()
                )
            )
            .selections(tariffsSelections)
            .build()
    )

    /**
     * Exposes the root list.
     */
    val selections: List<CompiledSelection>
        get() = responseSelections
}
