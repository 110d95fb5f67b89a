/*
 * Converts the JSON response of UpdateMNPProviderWithCustomNameMutation into its data classes and
 * back. Data passes the mnpImportUpdate object, buffered by obj(true), to MnpImportUpdate.
 * MnpImportUpdate reads __typename, id and state, rewinds the buffer, and hands the same object to
 * the MNPInfosFragment adapter from MNPInfosFragmentImpl_ResponseAdapter. Writing runs the same
 * chain, and the fragment's fields are emitted into the MnpImportUpdate object itself.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
public object UpdateMNPProviderWithCustomNameMutation_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    public object Data : Adapter<UpdateMNPProviderWithCustomNameMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("mnpImportUpdate")

        /**
         * A missing mnpImportUpdate key leaves the variable null, and the !! then throws; a
         * repeated key keeps the last value read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UpdateMNPProviderWithCustomNameMutation.Data {
            var mnpImportUpdate: UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering with obj(true) is what lets MnpImportUpdate.fromJson call rewind
                    // and read the object a second time.
                    0 -> mnpImportUpdate = MnpImportUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateMNPProviderWithCustomNameMutation.Data(
                mnpImportUpdate = mnpImportUpdate!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
                UpdateMNPProviderWithCustomNameMutation.Data) {
            writer.name("mnpImportUpdate")
            MnpImportUpdate.obj(true).toJson(writer, customScalarAdapters, value.mnpImportUpdate)
        }
    }

    @StabilityInferred(parameters = 0)
    public object MnpImportUpdate : Adapter<UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate> {
        /**
         * Indices 0 to 2 map to __typename, id and state in the when below; the fragment's fields
         * are read separately after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate {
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
            // The fragment is read from the same object, so start over
            reader.rewind()
            // After the rewind the fragment adapter starts at the beginning of the object, so it
            // sees the whole object, including the three fields already read here.
            val mNPInfosFragment: MNPInfosFragment =
                MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader,
                customScalarAdapters)
            // id, state and __typename are required: if any of them is absent from the JSON, its
            // !! throws a NullPointerException.
            return UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate(
                id = id!!,
                state = state!!,
                __typename = __typename!!,
                mNPInfosFragment = mNPInfosFragment
            )
        }

        /**
         * No object is opened here; the obj(true) wrapper in Data writes the braces. The fragment
         * adapter then appends its own fields into the same object, which produces the flat shape
         * that fromJson reads back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
                UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("state")
            StringAdapter.toJson(writer, customScalarAdapters, value.state)

            MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.toJson(writer,
                    customScalarAdapters, value.mNPInfosFragment)
        }
    }
}
