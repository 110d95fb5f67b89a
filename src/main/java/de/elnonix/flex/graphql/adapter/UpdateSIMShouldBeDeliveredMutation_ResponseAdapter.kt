/*
 * Parses and writes the response of UpdateSIMShouldBeDeliveredMutation. Data reads the
 * simShouldBeDeliveredUpdate object and passes it to SimShouldBeDeliveredUpdate. That adapter
 * takes __typename itself and leaves the rest of the object to
 * LineFragmentImpl_ResponseAdapter.LineFragment. Reading takes two passes over the same object, so
 * it is read through obj(true), which the rewind in the second pass depends on.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

object UpdateSIMShouldBeDeliveredMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<UpdateSIMShouldBeDeliveredMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "simShouldBeDeliveredUpdate"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSIMShouldBeDeliveredMutation.Data {
      var simShouldBeDeliveredUpdate: UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true), not a plain obj(), is used here because SimShouldBeDeliveredUpdate.fromJson
          // rewinds the reader to read the same object a second time.
          0 -> simShouldBeDeliveredUpdate = SimShouldBeDeliveredUpdate.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSIMShouldBeDeliveredMutation.Data(
        simShouldBeDeliveredUpdate = simShouldBeDeliveredUpdate!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateSIMShouldBeDeliveredMutation.Data) {
      writer.name("simShouldBeDeliveredUpdate")
      SimShouldBeDeliveredUpdate.obj(true).toJson(writer, customScalarAdapters, value.simShouldBeDeliveredUpdate)
    }
  }

  object SimShouldBeDeliveredUpdate : com.apollographql.apollo3.api.Adapter<UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate> {
    /**
     * Only __typename is read in the first pass; the rest of the object is left to the fragment
     * adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      // LineFragment parses from the rewound start, so it sees the same keys as the first pass,
      // __typename included.
      val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      // typename!! throws if the first pass found no __typename; lineFragment is stored as the
      // fragment adapter returned it.
      return UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate(
        __typename = typename!!,
        lineFragment = lineFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so whatever the fragment writes goes into the same
      // JSON object, beside __typename.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
    }
  }
}
