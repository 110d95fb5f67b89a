/*
 * Describes the GraphQL query named Customer, which takes no variables and reads the current
 * customer under me: id, marketing consent, identification, personal details, address and a list
 * of product infos. The nested classes mirror the response tree. adapter() gives Apollo the reader
 * that builds Data, then Me, then the nested objects, and rootField() gives the selection tree
 * from CustomerQuerySelections. Identification, Details and Address each wrap a fragment class, so
 * their fields live in those fragment types. The query holds no state, so every instance is equal
 * to every other and has the same hash.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CustomerQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.CustomerQuerySelections
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.LineActivationStateInfo

@Suppress("LocalVariableName")
@StabilityInferred(parameters = 0)
class CustomerQuery : Query<CustomerQuery.Data> {
    /**
     * Root of a parsed response. me is non-nullable, so a Data always carries a Me object.
     */
    class Data(
        val me: Me
    ) : Query.Data {
        /**
         * Two responses are equal when their me trees are equal, which works because each nested
         * class overrides equals by value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (me != other.me) return false

            return true
        }

        override fun hashCode(): Int {
            return me.hashCode()
        }

        override fun toString(): String {
            return "Data(me=$me)"
        }
    }

    /**
     * identification, details and address are nullable and can be absent. customerProductInfos is
     * non-null but may be an empty list.
     */
    class Me(
        val __typename: String,
        val id: String,
        val adConsent: AdConsent,
        val identification: Identification?,
        val details: Details?,
        val address: Address?,
        val customerProductInfos: List<CustomerProductInfo>
    ) {
        /**
         * Compares every property in declaration order. The list comparison checks element order
         * as well as each element's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (adConsent != other.adConsent) return false
            if (identification != other.identification) return false
            if (details != other.details) return false
            if (address != other.address) return false
            if (customerProductInfos != other.customerProductInfos) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the property hashes with the multiplier 31. A null nullable property adds 0,
            // so with identification, details and address all null the result is
            // (((h*31)*31)*31)*31 + listHash, where h is the hash after adConsent. Int overflow
            // wraps silently, which keeps hashCode consistent with equals.
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + adConsent.hashCode()
            result = 31 * result + (identification?.hashCode() ?: 0)
            result = 31 * result + (details?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + customerProductInfos.hashCode()
            return result
        }

        override fun toString(): String {
            return "Me(__typename=$__typename, id=$id, adConsent=$adConsent, identification=$identification, details=$details, address=$address, customerProductInfos=$customerProductInfos)"
        }
    }

    /**
     * Holds the selected consent value and its __typename. consent is non-nullable.
     */
    class AdConsent(
        val __typename: String,
        val consent: Consent
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdConsent) return false

            if (__typename != other.__typename) return false
            if (consent != other.consent) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + consent.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdConsent(__typename=$__typename, consent=$consent)"
        }
    }

    /**
     * Pairs __typename with the CustomerIdentification fragment data. Per the document, that data
     * is documentTypeId, documentTypeName and issuingCountry.
     */
    class Identification(
        val __typename: String,
        val customerIdentification: de.elnonix.flex.graphql.fragment.CustomerIdentification
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Identification) return false

            if (__typename != other.__typename) return false
            if (customerIdentification != other.customerIdentification) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + customerIdentification.hashCode()
            return result
        }

        override fun toString(): String {
            return "Identification(__typename=$__typename, customerIdentification=$customerIdentification)"
        }
    }

    /**
     * Wraps the CustomerDetails fragment, which the document selects as firstName, lastName,
     * dateOfBirth and contactEmail.
     */
    class Details(
        val __typename: String,
        val customerDetails: de.elnonix.flex.graphql.fragment.CustomerDetails
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Details) return false

            if (__typename != other.__typename) return false
            if (customerDetails != other.customerDetails) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + customerDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "Details(__typename=$__typename, customerDetails=$customerDetails)"
        }
    }

    /**
     * Wraps the CustomerAddress fragment: street, houseNumber, postalCode, city and countryCode.
     */
    class Address(
        val __typename: String,
        val customerAddress: de.elnonix.flex.graphql.fragment.CustomerAddress
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Address) return false

            if (__typename != other.__typename) return false
            if (customerAddress != other.customerAddress) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + customerAddress.hashCode()
            return result
        }

        override fun toString(): String {
            return "Address(__typename=$__typename, customerAddress=$customerAddress)"
        }
    }

    /**
     * state and booked are kept as plain Strings. customLabel and lineActivationStateInfo may be
     * null, and both hash to 0 when null.
     */
    class CustomerProductInfo(
        val __typename: String,
        val id: String,
        val state: String,
        val customLabel: String?,
        val productId: String,
        val booked: String,
        val lineActivationStateInfo: LineActivationStateInfo?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerProductInfo) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (state != other.state) return false
            if (customLabel != other.customLabel) return false
            if (productId != other.productId) return false
            if (booked != other.booked) return false
            if (lineActivationStateInfo != other.lineActivationStateInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + (customLabel?.hashCode() ?: 0)
            result = 31 * result + productId.hashCode()
            result = 31 * result + booked.hashCode()
            result = 31 * result + (lineActivationStateInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CustomerProductInfo(__typename=$__typename, id=$id, state=$state, customLabel=$customLabel, productId=$productId, booked=$booked, lineActivationStateInfo=$lineActivationStateInfo)"
        }
    }

    /**
     * Returns the fixed constant. It is not derived from OPERATION_DOCUMENT here, so editing the
     * document leaves it unchanged.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing because the document declares no variables. If a variable is added to the
     * query, it has to be written here too.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation takes no variables
    }

    /**
     * obj() wraps the Data response adapter so that it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = CustomerQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root field "data" of the schema's Query type, with the me selections beneath it.
     */
    @Suppress("RemoveRedundantQualifierName")
    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(CustomerQuerySelections.meSelections)
        .build()

    /**
     * Uses the class's hash, so every instance hashes the same. This matches equals below.
     */
    override fun hashCode(): Int = CustomerQuery::class.hashCode()

    override fun equals(other: Any?): Boolean {
        // Checks the exact runtime class. With no variables, any two CustomerQuery objects are
        // equal, and null is never equal.
        return other != null && other::class == CustomerQuery::class
    }

    companion object {
        const val OPERATION_ID = "3c3c25b79fd37d7977e57424ddce50a2536befc62f9444c98faaa3bfe32e28aa"

        /**
         * The getter rebuilds the string on each access. The three fragment definitions follow the
         * query body so that each spread such as ...CustomerDetails resolves within the same
         * document.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Customer { me { __typename id adConsent: marketingConsent { __typename consent } identification { __typename ...CustomerIdentification } details { __typename ...CustomerDetails } address { __typename ...CustomerAddress } customerProductInfos { __typename id state customLabel productId booked lineActivationStateInfo } } }  fragment CustomerIdentification on Identification { __typename documentTypeId documentTypeName issuingCountry }  fragment CustomerDetails on Details { __typename firstName lastName dateOfBirth contactEmail }  fragment CustomerAddress on Address { __typename street houseNumber postalCode city countryCode }"

        /**
         * Must match the name after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "Customer"
    }
}
