/*
 * Describes the GraphQL query DSLLineOrderDataForObservation. It looks up one FNETCustomerProduct
 * by customerProductID and returns the product's id and its lines, and each line can carry
 * DSLLineOrderData fragment data. serializeVariables hands the query to its variables adapter, and
 * adapter() parses the response into Data, then FNETCustomerProduct, then a list of Line. Equality
 * and hashCode depend only on customerProductID, so two queries for the same product compare as
 * the same operation.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.DSLLineOrderDataForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.DSLLineOrderDataForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.selections.DSLLineOrderDataForObservationQuerySelections

@StabilityInferred(parameters = 0)
class DSLLineOrderDataForObservationQuery(
    val customerProductID: String
) : Query<DSLLineOrderDataForObservationQuery.Data> {
    /**
     * The property customerProduct holds the root field FNETCustomerProduct of the response.
     */
    class Data(
        val customerProduct: FNETCustomerProduct
    ) : Query.Data {
        /**
         * Two responses are equal when their customerProduct trees are equal, down to each Line.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (customerProduct != other.customerProduct) return false

            return true
        }

        override fun hashCode(): Int {
            return customerProduct.hashCode()
        }

        override fun toString(): String {
            // Labels the property FNETCustomerProduct, which is the response field name, and not
            // customerProduct.
            return "Data(FNETCustomerProduct=$customerProduct)"
        }
    }

    /**
     * lines is non-nullable. A product without lines gives an empty list.
     */
    class FNETCustomerProduct(
        val __typename: String,
        val id: String,
        val lines: List<Line>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FNETCustomerProduct) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (lines != other.lines) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + lines.hashCode()
            return result
        }

        override fun toString(): String {
            return "FNETCustomerProduct(__typename=$__typename, id=$id, lines=$lines)"
        }
    }

    /**
     * lineOrderData comes from a fragment on DSLLineCustomerProductService, so it is null for
     * lines of any other type. __typename tells which type a line has.
     */
    class Line(
        val __typename: String,
        val id: String,
        val lineOrderData: DSLLineOrderData?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Line) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (lineOrderData != other.lineOrderData) return false

            return true
        }

        /**
         * A line of a non-DSL type has a null lineOrderData, which adds 0, so its hash is
         * (typenameHash*31 + idHash)*31.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (lineOrderData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints lineOrderData under the label dSLLineOrderData.
            return "Line(__typename=$__typename, id=$id, dSLLineOrderData=$lineOrderData)"
        }
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the query itself to the adapter; customerProductID is its only property and the
        // only variable in the document.
        DSLLineOrderDataForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = DSLLineOrderDataForObservationQuery_ResponseAdapter.Data.obj()

    @Suppress("RemoveRedundantQualifierName")
    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(DSLLineOrderDataForObservationQuerySelections.customerProductSelections)
        .build()

    /**
     * Hashes only customerProductID, keeping hashCode in line with equals.
     */
    override fun hashCode(): Int = customerProductID.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DSLLineOrderDataForObservationQuery) return false

        // The product ID alone decides equality, so separate instances built with the same ID are
        // equal.
        if (customerProductID != other.customerProductID) return false

        return true
    }

    override fun toString(): String {
        return "DSLLineOrderDataForObservationQuery(customerProductID=$customerProductID)"
    }

    companion object {
        /**
         * Fixed constant returned by id(). It is not computed from OPERATION_DOCUMENT in this
         * class.
         */
        const val OPERATION_ID = "166f8c33b72df01ab12169c812dc386c540594e7d8831a4360e80ac0680abb9b"

        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string, so the document holds
         * $customerProductID rather than a Kotlin template. The variable is declared String!,
         * which matches the non-nullable constructor property.
         */
        val OPERATION_DOCUMENT: String
            get() = "query DSLLineOrderDataForObservation(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id lines { __typename id ...DSLLineOrderData } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }"

        const val OPERATION_NAME: String = "DSLLineOrderDataForObservation"
    }
}
