/*
 * Reads and writes the response of the ICCID validity query, whose data is one boolean field,
 * iccidIsValid. fromJson loops over keys until selectName gives no index from its list, then
 * requires that the boolean was seen.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.IsValidICCIDQuery

object IsValidICCIDQuery_ResponseAdapter {
  object Data : Adapter<IsValidICCIDQuery.Data> {
    private val RESPONSE_KEYS = listOf("iccidIsValid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IsValidICCIDQuery.Data {
      var iccidIsValid: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> iccidIsValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If iccidIsValid never appeared, the !! throws a NullPointerException; a missing value does
      // not default to false.
      return IsValidICCIDQuery.Data(
        iccidIsValid = iccidIsValid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsValidICCIDQuery.Data
    ) {
      writer.name("iccidIsValid")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.iccidIsValid)
    }
  }
}
