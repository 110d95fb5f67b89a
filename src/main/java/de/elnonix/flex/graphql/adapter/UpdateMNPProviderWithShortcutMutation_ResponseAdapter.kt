/*
 * Converts the JSON response of UpdateMNPProviderWithShortcutMutation into its data classes and
 * back. The mnpImportUpdate object is buffered by obj(true) in Data and handed to MnpImportUpdate.
 * MnpImportUpdate reads its three scalar fields, rewinds, and lets the MNPInfosFragment adapter
 * from MNPInfosFragmentImpl_ResponseAdapter read the same object again. On output, the scalars and
 * the fragment's fields are written side by side into one object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
public object UpdateMNPProviderWithShortcutMutation_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    public object Data : Adapter<UpdateMNPProviderWithShortcutMutation.Data> {
        /**
         * selectName returns the index in this list, so 0 here means the mnpImportUpdate key.
         */
        private val RESPONSE_NAMES: List<String> = listOf("mnpImportUpdate")

        /**
         * If the response lacks mnpImportUpdate, the variable stays null and the !! below throws
         * instead of producing Data.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UpdateMNPProviderWithShortcutMutation.Data {
            var mnpImportUpdate: UpdateMNPProviderWithShortcutMutation.MnpImportUpdate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole nested object, which the later reader.rewind()
                    // in MnpImportUpdate depends on.
                    0 -> mnpImportUpdate = MnpImportUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateMNPProviderWithShortcutMutation.Data(
                mnpImportUpdate = mnpImportUpdate!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
                UpdateMNPProviderWithShortcutMutation.Data) {
            writer.name("mnpImportUpdate")
            MnpImportUpdate.obj(true).toJson(writer, customScalarAdapters, value.mnpImportUpdate)
        }
    }

    @StabilityInferred(parameters = 0)
    public object MnpImportUpdate : Adapter<UpdateMNPProviderWithShortcutMutation.MnpImportUpdate> {
        /**
         * The order matters: 0 is __typename, 1 is id and 2 is state, matching the branches of the
         * when below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UpdateMNPProviderWithShortcutMutation.MnpImportUpdate {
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
            // This second pass reads from the start of the rewound object, so the fragment can
            // pick out its own keys regardless of where they sit among the three already read.
            val mNPInfosFragment: MNPInfosFragment =
                MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader,
                customScalarAdapters)
            // Each !! throws a NullPointerException when its required key was absent from the
            // response.
            return UpdateMNPProviderWithShortcutMutation.MnpImportUpdate(
                id = id!!,
                state = state!!,
                __typename = __typename!!,
                mNPInfosFragment = mNPInfosFragment
            )
        }

        /**
         * Relies on the enclosing obj(true) wrapper to open and close the object, so the fragment
         * adapter's fields land in the same object as __typename, id and state.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
                UpdateMNPProviderWithShortcutMutation.MnpImportUpdate) {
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
