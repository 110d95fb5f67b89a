/*
 * Converts the AvailableTariffsRequestMutation response between JSON and model objects. Data reads
 * the single AvailableFixedNetTariffsRequest field through the obj() wrapper, which handles the
 * enclosing object braces, and the nested adapter collects __typename and requestId. Both levels
 * fail with NullPointerException when a required field never appears. toJson writes the same names
 * in the same order that parsing expects.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AvailableTariffsRequestMutation

object AvailableTariffsRequestMutation_ResponseAdapter {

    object Data : Adapter<AvailableTariffsRequestMutation.Data> {

        private val availableTariffsDataResponseNames = listOf("AvailableFixedNetTariffsRequest")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsRequestMutation.Data {
            var availableFixedNetTariffsRequest: AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest? = null

            // The loop stops as soon as selectName returns anything other than 0, which is the
            // index of AvailableFixedNetTariffsRequest in the one-element name list.
            while (reader.selectName(availableTariffsDataResponseNames) == 0) {
                availableFixedNetTariffsRequest = AvailableFixedNetTariffsRequest.obj().fromJson(reader, customScalarAdapters)
            }

            return AvailableTariffsRequestMutation.Data(
                availableFixedNetTariffsRequest = availableFixedNetTariffsRequest!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsRequestMutation.Data) {
            writer.name("AvailableFixedNetTariffsRequest")
            AvailableFixedNetTariffsRequest.obj().toJson(writer, customScalarAdapters, value.availableFixedNetTariffsRequest)
        }
    }

    object AvailableFixedNetTariffsRequest : Adapter<AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest> {

        private val availableFixedNetTariffsRequestResponseNames = listOf("__typename", "requestId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest {
            var typename: String? = null
            var requestId: String? = null

            loop@ while (true) {
                // Index 0 maps to __typename and 1 to requestId, following
                // availableFixedNetTariffsRequestResponseNames, so reordering that list means
                // reordering these branches too.
                when (reader.selectName(availableFixedNetTariffsRequestResponseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A response with __typename but no requestId reaches here with requestId null, and
            // the !! throws NullPointerException.
            return AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest(
                __typename = typename!!,
                requestId = requestId!!,
            )
        }

        /**
         * Only field names and values are written here; the obj() wrapper in Data.toJson supplies
         * the surrounding braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("requestId")
            StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        }
    }
}
