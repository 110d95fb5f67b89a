/*
 * Converts the identification-verification query's JSON response to its Data object and back; that
 * response has a single required Boolean field. Reading matches fields by key, and writing emits
 * the same key, so both directions use the same JSON shape.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyIdentifictionQuery

object VerifyIdentifictionQuery_ResponseAdapter {

  /**
   * @see [de.elnonix.flex.graphql.VerifyIdentifictionQuery.Data]
   */
  object Data : Adapter<VerifyIdentifictionQuery.Data> {
    /**
     * Each entry's position is the number selectName returns, so the branch 0 below stands for
     * identificationDocumentVerify.
     */
    private val RESPONSE_NAMES = listOf(
      "identificationDocumentVerify"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyIdentifictionQuery.Data {
      var identificationDocumentVerify: Boolean? = null

      // The loop ends on the first result that is not 0. A repeated key hits branch 0 again and
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identificationDocumentVerify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null and the !! throws a
      // NullPointerException, so the whole parse fails.
      return VerifyIdentifictionQuery.Data(
        identificationDocumentVerify = identificationDocumentVerify!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyIdentifictionQuery.Data,
    ) {
      writer.name("identificationDocumentVerify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.identificationDocumentVerify)
    }
  }
}
