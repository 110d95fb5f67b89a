/*
 * Converts the JSON response of UpdateMNPImportMutation into its Kotlin data classes and back,
 * with one adapter object for each level of nesting. Data.fromJson hands the mnpImportUpdate
 * object to MnpImportUpdate. MnpImportUpdate reads three scalar fields, rewinds, and passes the
 * same object to OnMNPImportCustomerProductService, which hands otherContract to OtherContract.
 * The rewind works only because Data wraps MnpImportUpdate with obj(true), which buffers that
 * object first. Writing follows the same path downward, and the inline fragment's field is emitted
 * into the parent object rather than into a nested one.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateMNPImportMutation

@StabilityInferred(parameters = 0)
public object UpdateMNPImportMutation_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    public object Data : Adapter<UpdateMNPImportMutation.Data> {
        /**
         * The position in this list is the number selectName returns, so it must match the when
         * branch below: index 0 is mnpImportUpdate.
         */
        private val RESPONSE_NAMES: List<String> = listOf("mnpImportUpdate")

        /**
         * Keys are matched by name, not by position, and a repeated key overwrites the earlier
         * value. If mnpImportUpdate never appears, the !! below throws a NullPointerException
         * instead of returning a partial Data.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.Data {
            var mnpImportUpdate: UpdateMNPImportMutation.MnpImportUpdate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) reads the nested object into a buffer before MnpImportUpdate sees
                    // it; without that buffer, the rewind inside MnpImportUpdate.fromJson could
                    // not replay the object.
                    0 -> mnpImportUpdate = MnpImportUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateMNPImportMutation.Data(
                mnpImportUpdate = mnpImportUpdate!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMNPImportMutation.Data) {
            writer.name("mnpImportUpdate")
            // Uses the same obj(true) wrapper as reading, so the value is written as its own
            // nested object under the key.
            MnpImportUpdate.obj(true).toJson(writer, customScalarAdapters, value.mnpImportUpdate)
        }
    }

    @StabilityInferred(parameters = 0)
    public object MnpImportUpdate : Adapter<UpdateMNPImportMutation.MnpImportUpdate> {
        /**
         * Indices 0, 1 and 2 select __typename, id and state in the when below; otherContract is
         * not listed here because the fragment adapter reads it after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

        /**
         * Reads the object twice: first for its own fields, then, after the rewind, for the
         * fragment's fields. For {"__typename":"T","id":"7","state":"S","otherContract":null}, the
         * first pass fills the three strings and the second yields an
         * OnMNPImportCustomerProductService whose otherContract is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.MnpImportUpdate {
            var __typename: String? = null
            var id: String? = null
            var state: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The inline fragment is read from the same object, so start over
            reader.rewind()
            // The fragment is read whatever __typename holds, so the result always carries a
            // non-null OnMNPImportCustomerProductService, whose otherContract is null when that
            // key is absent.
            val onMNPImportCustomerProductService:
                UpdateMNPImportMutation.OnMNPImportCustomerProductService =
                OnMNPImportCustomerProductService.fromJson(reader, customScalarAdapters)
            // If any of id, state or __typename is missing from the JSON, the matching !! throws a
            // NullPointerException.
            return UpdateMNPImportMutation.MnpImportUpdate(
                id = id!!,
                state = state!!,
                __typename = __typename!!,
                onMNPImportCustomerProductService = onMNPImportCustomerProductService
            )
        }

        /**
         * Writes flat fields into an object the caller has already opened through the obj wrapper
         * in Data. The fragment adapter then adds otherContract to that same object, matching the
         * merged shape that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMNPImportMutation.MnpImportUpdate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("state")
            StringAdapter.toJson(writer, customScalarAdapters, value.state)

            OnMNPImportCustomerProductService.toJson(writer, customScalarAdapters,
                value.onMNPImportCustomerProductService)
        }
    }

    @StabilityInferred(parameters = 0)
    public object OnMNPImportCustomerProductService : Adapter<UpdateMNPImportMutation.OnMNPImportCustomerProductService> {
        /**
         * Only otherContract is read here; the fields taken by MnpImportUpdate's first pass are
         * skipped by this adapter.
         */
        private val RESPONSE_NAMES: List<String> = listOf("otherContract")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.OnMNPImportCustomerProductService {
            var otherContract: UpdateMNPImportMutation.OtherContract? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the nested object and nullable() turns a JSON null into null; a
                    // missing key also leaves otherContract null, since no !! guards it.
                    0 -> otherContract = OtherContract.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateMNPImportMutation.OnMNPImportCustomerProductService(
                otherContract = otherContract
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMNPImportMutation.OnMNPImportCustomerProductService) {
            writer.name("otherContract")
            // Writes only the key and its value, with no surrounding begin or end of object,
            // because this output belongs inside the parent MnpImportUpdate object.
            OtherContract.obj().nullable().toJson(writer, customScalarAdapters, value.otherContract)
        }
    }

    @StabilityInferred(parameters = 0)
    public object OtherContract : Adapter<UpdateMNPImportMutation.OtherContract> {
        /**
         * Index 0 is the only required field. Indices 1 and 2 go through nullable adapters, so a
         * JSON null gives null.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "mobileNumber",
                "mobileNumberIsVerified")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.OtherContract {
            var __typename: String? = null
            var mobileNumber: String? = null
            var mobileNumberIsVerified: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> mobileNumberIsVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only __typename is forced with !!; mobileNumber and mobileNumberIsVerified stay null
            // when their keys are missing.
            return UpdateMNPImportMutation.OtherContract(
                __typename = __typename!!,
                mobileNumber = mobileNumber,
                mobileNumberIsVerified = mobileNumberIsVerified
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMNPImportMutation.OtherContract) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("mobileNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)

            writer.name("mobileNumberIsVerified")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mobileNumberIsVerified)
        }
    }
}
