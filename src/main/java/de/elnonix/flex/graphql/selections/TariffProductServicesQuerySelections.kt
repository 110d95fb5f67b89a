/*
 * Describes the response shape of the tariffProductServices query field, which takes the productID
 * variable and returns a non-null list of non-null items. Each item carries its type name. When
 * that name is one of the fragment's possible types, the item also carries the fields shared from
 * ProductServiceFragmentSelections.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

@StabilityInferred(parameters = 0)
object TariffProductServicesQuerySelections {

    /**
     * __typename is selected beside the fragment because the fragment only applies to items whose
     * type name is ProductService, Product or ProductSpecificProductService. An item of any other
     * type carries only __typename.
     */
    private val productServiceItems = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PCATObject",
            possibleTypes = listOf(
                "ProductService",
                "Product",
                "ProductSpecificProductService"
            )
        )
            .selections(ProductServiceFragmentSelections.selections)
            .build()
    )

    /**
     * Declared after productServiceItems, which it nests, because object properties initialize in
     * textual order.
     */
    private val tariffProductServicesSelections = listOf(
        CompiledField.Builder(
            name = "tariffProductServices",
            type = ProductService.type.notNull().list().notNull()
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
            .selections(productServiceItems)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = tariffProductServicesSelections
}
