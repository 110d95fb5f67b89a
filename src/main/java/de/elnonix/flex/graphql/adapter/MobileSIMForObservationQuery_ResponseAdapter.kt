/*
 * Reads and writes the JSON response of MobileSIMForObservationQuery. Data holds one
 * MobileCustomerProduct, which carries __typename, id and a required list of SIM objects. Each Sim
 * reads __typename and id, then rewinds so LineFragment can parse the same object. Fields are
 * gathered by selectName loops over each RESPONSE_NAMES list and checked with !! before the model
 * is built, while toJson writes the keys back in the same order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileSIMForObservationQuery
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

object MobileSIMForObservationQuery_ResponseAdapter {
    /**
     * @see [de.elnonix.flex.graphql.MobileSIMForObservationQuery.Data]
     */
    object Data : Adapter<MobileSIMForObservationQuery.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MobileSIMForObservationQuery.Data {
            // If MobileCustomerProduct is missing this stays null, and the !! at the return then
            // throws.
            var mobileCustomerProduct: MobileSIMForObservationQuery.MobileCustomerProduct? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> mobileCustomerProduct =
                        MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return MobileSIMForObservationQuery.Data(
                mobileCustomerProduct = mobileCustomerProduct!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileSIMForObservationQuery.Data,
        ) {
            // Matches the capitalised key in RESPONSE_NAMES, so written output parses back through
            // fromJson.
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
     * @see [de.elnonix.flex.graphql.MobileSIMForObservationQuery.MobileCustomerProduct]
     */
    object MobileCustomerProduct : Adapter<MobileSIMForObservationQuery.MobileCustomerProduct> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MobileSIMForObservationQuery.MobileCustomerProduct {
            var __typename: kotlin.String? = null
            var id: kotlin.String? = null
            // sims has no nullable() wrapper, and the !! below makes an absent key fail, while an
            // empty JSON array gives an empty list.
            var sims: kotlin.collections.List<MobileSIMForObservationQuery.Sim>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element is buffered with obj(true) because Sim.fromJson rewinds to let
                    // LineFragment re-read it, so for three SIMs the rewind happens three times,
                    // once per element object.
                    2 -> sims = Sim.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required, so a response lacking __typename, id or sims throws a
            // NullPointerException here.
            return MobileSIMForObservationQuery.MobileCustomerProduct(
                __typename = __typename!!,
                id = id!!,
                sims = sims!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileSIMForObservationQuery.MobileCustomerProduct,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("sims")
            Sim.obj(true).list().toJson(writer, customScalarAdapters, value.sims)
        }

        /**
         * Positions here drive the when branches, so "sims" at index 2 reaches the list branch,
         * and any added name needs a matching branch at its index.
         */
        private val RESPONSE_NAMES = listOf<kotlin.String>(
            "__typename",
            "id",
            "sims",
        )
    }

    /**
     * @see [de.elnonix.flex.graphql.MobileSIMForObservationQuery.Sim]
     */
    object Sim : Adapter<MobileSIMForObservationQuery.Sim> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MobileSIMForObservationQuery.Sim {
            var __typename: kotlin.String? = null
            var id: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of this SIM object so LineFragment parses it from the
            // beginning, seeing __typename and id again alongside its own fields.
            reader.rewind()
            val lineFragment =
                LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

            return MobileSIMForObservationQuery.Sim(
                __typename = __typename!!,
                id = id!!,
                lineFragment = lineFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileSIMForObservationQuery.Sim,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Fragment fields are written into the same object after id with no key of their own,
            // mirroring the single object that fromJson reads.
            LineFragmentImpl_ResponseAdapter.LineFragment.toJson(
                writer,
                customScalarAdapters,
                value.lineFragment
            )
        }

        private val RESPONSE_NAMES = listOf<kotlin.String>(
            "__typename",
            "id",
        )
    }
}
