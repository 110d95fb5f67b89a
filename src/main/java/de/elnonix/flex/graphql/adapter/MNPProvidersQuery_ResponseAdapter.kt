/*
 * Converts the JSON response of MNPProvidersQuery to and from its Kotlin model. Data reads the
 * mnpOtherProviders array and hands each element to MnpOtherProvider, which reads three required
 * strings: __typename, name and shortcut. Writing emits the same fields in the same order. No
 * fragment is involved, so neither adapter rewinds the reader.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MNPProvidersQuery

object MNPProvidersQuery_ResponseAdapter {
  object Data : Adapter<MNPProvidersQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "mnpOtherProviders"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPProvidersQuery.Data {
      var mnpOtherProviders: List<MNPProvidersQuery.MnpOtherProvider>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are read with unbuffered obj() because MnpOtherProvider reads each object
          // only once and does not rewind.
          0 -> mnpOtherProviders = MnpOtherProvider.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent mnpOtherProviders field makes !! throw NullPointerException. An empty array
      // gives an empty list.
      return MNPProvidersQuery.Data(
        mnpOtherProviders = mnpOtherProviders!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPProvidersQuery.Data) {
      writer.name("mnpOtherProviders")
      MnpOtherProvider.obj().list().toJson(writer, customScalarAdapters, value.mnpOtherProviders)
    }
  }

  object MnpOtherProvider : Adapter<MNPProvidersQuery.MnpOtherProvider> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "name",
        "shortcut"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPProvidersQuery.MnpOtherProvider {
      var __typename: String? = null
      var name: String? = null
      var shortcut: String? = null
      while (true) {
        // selectName returns the index of the next name in RESPONSE_NAMES; for example, "shortcut"
        // gives 2. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortcut = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a provider object that lacks one of them, for example
      // shortcut, fails here with NullPointerException.
      return MNPProvidersQuery.MnpOtherProvider(
        __typename = __typename!!,
        name = name!!,
        shortcut = shortcut!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPProvidersQuery.MnpOtherProvider) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("shortcut")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortcut)
    }
  }
}
