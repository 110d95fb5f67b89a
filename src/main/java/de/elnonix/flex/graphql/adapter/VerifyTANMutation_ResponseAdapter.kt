/*
 * Converts the TAN-verification mutation's JSON result to its Data object and back. That result
 * holds one required Boolean, tanVerify. fromJson looks the field up by key, and toJson writes it
 * under the same key.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyTANMutation

object VerifyTANMutation_ResponseAdapter {

  /**
   * @see [de.elnonix.flex.graphql.VerifyTANMutation.Data]
   */
  object Data : Adapter<VerifyTANMutation.Data> {
    private val RESPONSE_NAMES = listOf(
      "tanVerify"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTANMutation.Data {
      var tanVerify: Boolean? = null

      // Keys may come in any order because selectName matches them by name. Any result other than
      // 0 stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tanVerify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing tanVerify leaves the variable null, so the !! throws and the mutation result
      // cannot be built.
      return VerifyTANMutation.Data(
        tanVerify = tanVerify!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyTANMutation.Data,
    ) {
      writer.name("tanVerify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.tanVerify)
    }
  }
}
