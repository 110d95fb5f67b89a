/*
 * Describes a GraphQL query that looks up one customer product by ID and returns its lines, with
 * PIN and PUK for the lines that are SIM services. Apollo writes the variable through
 * serializeVariables, sends document() with name() and id(), and reads the reply through adapter()
 * into the nested Data classes, while rootField() gives the matching selection tree.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETSimPukQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETSimPukQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.FNETSimPukQuerySelections

data class FNETSimPukQuery(val customerProductID: String) : Query<FNETSimPukQuery.Data> {
    companion object {
        // GraphQL document sent for this operation
        val query: String
            get() = "query FNETSimPuk(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id lines { __typename id ... on SIMCustomerProductService { pinPukInfo { __typename pin1 puk1 } } } } }"
    }

    override fun id(): String = "7ddf93257cb189a5145bbf485845a0aa3e34bcad46897eb2b3a135ef3b219239"

    override fun name(): String = "FNETSimPuk"

    override fun adapter(): Adapter<Data> = FNETSimPukQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes customerProductID as $customerProductID, which the query text declares as a
        // non-null String.
        FNETSimPukQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = FNETSimPukQuery.query

    /**
     * The data root has the schema Query type, and its child selections must list the same fields
     * as the query text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
                        name = "data",
                        type = de.elnonix.flex.graphql.type.Query.type
                    ).selections(FNETSimPukQuerySelections.simPukSelections).build()

    data class Data(val customerProduct: FNETCustomerProduct) : Query.Data 

    data class FNETCustomerProduct(
        val __typename: String,
        val id: String,
        val lines: List<Line>
    )

    data class Line(
        val __typename: String,
        val id: String,
        val onSIMCustomerProductService: OnSIMCustomerProductService?
    )

    data class OnSIMCustomerProductService(val pinPukInfo: PinPukInfo?)

    data class PinPukInfo(
        val __typename: String,
        val pin1: String,
        val puk1: String
    )
}
