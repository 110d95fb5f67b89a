/*
 * Parses and writes the JSON response of MobilePaymentMethodsForObservationQuery through three
 * nested adapters. Data reads the MobileCustomerProduct key. MobileCustomerProduct reads
 * __typename, id and an optional activePaymentMethod. ActivePaymentMethod reads __typename and
 * then rewinds so PaymentMethodFragment can read the same object again. Each fromJson fills
 * nullable locals in a loop driven by selectName against its RESPONSE_NAMES list, then builds the
 * model with !! on required fields, while each toJson writes the same keys in list order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobilePaymentMethodsForObservationQuery
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter

object MobilePaymentMethodsForObservationQuery_ResponseAdapter {
    /**
     * @see [de.elnonix.flex.graphql.MobilePaymentMethodsForObservationQuery.Data]
     */
    object Data : Adapter<MobilePaymentMethodsForObservationQuery.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MobilePaymentMethodsForObservationQuery.Data {
            // Stays null until the key is seen, so the !! at the return throws a
            // NullPointerException when the response lacks MobileCustomerProduct.
            var mobileCustomerProduct: MobilePaymentMethodsForObservationQuery.MobileCustomerProduct? =
                null
            while (true) {
                // selectName returns the field's position in RESPONSE_NAMES, so 0 means
                // MobileCustomerProduct, and any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> mobileCustomerProduct =
                        MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return MobilePaymentMethodsForObservationQuery.Data(
                mobileCustomerProduct = mobileCustomerProduct!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobilePaymentMethodsForObservationQuery.Data,
        ) {
            // Uses the capitalised spelling that fromJson expects in RESPONSE_NAMES, so output
            // written here can be read back by the same adapter.
            writer.name("MobileCustomerProduct")
            MobileCustomerProduct.obj().toJson(
                writer,
                customScalarAdapters,
                value.mobileCustomerProduct
            )
        }

        private val RESPONSE_NAMES = listOf<kotlin.String>(
            "MobileCustomerProduct",
        )
    }

    /**
     * @see [de.elnonix.flex.graphql.MobilePaymentMethodsForObservationQuery.MobileCustomerProduct]
     */
    object MobileCustomerProduct :
        Adapter<MobilePaymentMethodsForObservationQuery.MobileCustomerProduct> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MobilePaymentMethodsForObservationQuery.MobileCustomerProduct {
            var __typename: kotlin.String? = null
            var id: kotlin.String? = null
            var activePaymentMethod: MobilePaymentMethodsForObservationQuery.ActivePaymentMethod? =
                null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the object because ActivePaymentMethod.fromJson calls
                    // reader.rewind() to read it twice, and nullable() lets a JSON null become a
                    // null activePaymentMethod.
                    2 -> activePaymentMethod =
                        ActivePaymentMethod.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // __typename and id are required, so a response missing either throws here, while a
            // missing activePaymentMethod simply stays null.
            return MobilePaymentMethodsForObservationQuery.MobileCustomerProduct(
                __typename = __typename!!,
                id = id!!,
                activePaymentMethod = activePaymentMethod
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobilePaymentMethodsForObservationQuery.MobileCustomerProduct,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("activePaymentMethod")
            ActivePaymentMethod.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.activePaymentMethod
            )
        }

        /**
         * Indexes in this list are the when branches in fromJson, for example "id" at index 1
         * lands in the id branch, so reordering or inserting a name must move the branches with
         * it.
         */
        private val RESPONSE_NAMES = listOf<kotlin.String>(
            "__typename",
            "id",
            "activePaymentMethod",
        )
    }

    /**
     * @see [de.elnonix.flex.graphql.MobilePaymentMethodsForObservationQuery.ActivePaymentMethod]
     */
    object ActivePaymentMethod :
        Adapter<MobilePaymentMethodsForObservationQuery.ActivePaymentMethod> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MobilePaymentMethodsForObservationQuery.ActivePaymentMethod {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Moves the reader back to the start of the current object so the fragment adapter
            // sees every field again, including the __typename read above; this relies on the
            // buffered obj(true) wrapper used by MobileCustomerProduct.
            reader.rewind()
            val paymentMethodFragment =
                PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(
                    reader,
                    customScalarAdapters
                )

            return MobilePaymentMethodsForObservationQuery.ActivePaymentMethod(
                __typename = __typename!!,
                paymentMethodFragment = paymentMethodFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobilePaymentMethodsForObservationQuery.ActivePaymentMethod,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the fragment, so its fields go into the same JSON object
            // right after __typename, matching the single object that fromJson reads them from.
            PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(
                writer,
                customScalarAdapters,
                value.paymentMethodFragment
            )
        }

        private val RESPONSE_NAMES = listOf<kotlin.String>(
            "__typename",
        )
    }
}
