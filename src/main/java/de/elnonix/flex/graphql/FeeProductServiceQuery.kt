/*
 * Describes the FeeProductService GraphQL query for Apollo, which looks up one product service by
 * productServiceID and returns the fields of ProductServiceFragment. The companion holds the
 * operation text, name and identifier. The overrides hand these to Apollo, together with the
 * variables writer, the response adapter and the compiled selection tree. A response is read into
 * Data, whose ProductService pairs the __typename with the parsed fragment.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FeeProductServiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FeeProductServiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.FeeProductServiceQuerySelections

@StabilityInferred(parameters = 0)
class FeeProductServiceQuery(val productServiceID: String): Query<FeeProductServiceQuery.Data> {
    companion object {
        /**
         * Apollo can send id() in place of the document when persisted queries are used, so this
         * value and queryText have to stay in step.
         */
        const val OPERATION_ID: String = "c0fe1eabc115d8211d886f05c0c22b5d708bd02070c45205e7108412e44c52cd"
        const val OPERATION_NAME: String = "FeeProductService"
        fun queryText(): String {
            // ${'$'} puts a literal dollar sign into the text, since a bare $ would start a Kotlin
            // string template. The fragment definition is sent in the same string because the
            // query spreads it.
            return "query FeeProductService(${'$'}productServiceID: String!) { productService(productServiceId: ${'$'}productServiceID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }"
        }
    }
    override fun document(): String = queryText()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        return FeeProductServiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FeeProductServiceQuery_ResponseAdapter.Data.obj()

    /**
     * The selections come from FeeProductServiceQuerySelections and have to match the document
     * text, or the compiled view and the sent query would describe different data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
    ).selections(FeeProductServiceQuerySelections.productServiceSelections).build()

    /**
     * Equality depends only on productServiceID, as hashCode does, so two queries built for the
     * same ID compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeeProductServiceQuery) return false
        if (productServiceID != other.productServiceID) return false
        return true
    }

    override fun hashCode(): Int = productServiceID.hashCode()

    override fun toString(): String {
        return "FeeProductServiceQuery(productServiceID=$productServiceID)"
    }

    @StabilityInferred(parameters = 0)
    data class Data(
        val productService: ProductService
    ): Query.Data

    @StabilityInferred(parameters = 0)
    data class ProductService(
        val __typename: String,
        val productServiceFragment: ProductServiceFragment
    )
}
