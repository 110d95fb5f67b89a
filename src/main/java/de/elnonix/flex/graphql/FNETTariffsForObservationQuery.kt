/*
 * Describes a GraphQL query that loads the tariffs of one customer product by ID. The client
 * writes customerProductID through serializeVariables, sends document(), which is the operation
 * followed by the two fragments it uses, and reads the reply through adapter() into Data.
 * rootField() gives the matching selection tree.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETTariffsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETTariffsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.TariffFragment
import de.elnonix.flex.graphql.selections.FNETTariffsForObservationQuerySelections

data class FNETTariffsForObservationQuery(val customerProductID: String) : Query<FNETTariffsForObservationQuery.Data> {
    companion object {
        // GraphQL document sent for this operation, including the fragments it uses
        val query: String
            get() = "query FNETTariffsForObservation(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id tariffs { __typename id ...TariffFragment } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment TariffFragment on TariffCustomerProductService { __typename id state productServiceId productServiceInfo { __typename ...ProductServiceFragment } starts ends }"
    }

    /**
     * Fixed operation id, the same for every customerProductID.
     */
    override fun id(): String = "92eaca120af273cc6bc5e10d90d8cdb0875ccb4f64a1c81d677a743b2b84b36f"

    override fun name(): String = "FNETTariffsForObservation"

    override fun adapter(): Adapter<Data> = FNETTariffsForObservationQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes customerProductID as the non-null String variable $customerProductID.
        FNETTariffsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = FNETTariffsForObservationQuery.query

    /**
     * The data root has the schema Query type, and tariffsObservationSelections must list the same
     * fields as the query text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
                        name = "data",
                        type = de.elnonix.flex.graphql.type.Query.type
                    ).selections(FNETTariffsForObservationQuerySelections.tariffsObservationSelections).build()

    /**
     * Declared non-null, so Data stands only for a reply that contains the customer product.
     */
    data class Data(val fnetCustomerProduct: FNETCustomerProduct) : Query.Data 

    data class FNETCustomerProduct(
        val __typename: String,
        val id: String,
        val tariffs: List<Tariff>
    )

    data class Tariff(
        val __typename: String,
        val id: String,
        val tariffFragment: TariffFragment
    )
}
