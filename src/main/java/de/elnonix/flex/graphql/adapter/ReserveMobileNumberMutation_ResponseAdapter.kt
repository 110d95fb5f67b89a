/*
 * Parses and writes the response of the mobile-number reservation mutation, which is a single
 * string under mobileNumberReserve.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.ReserveMobileNumberMutation

object ReserveMobileNumberMutation_ResponseAdapter {
  object Data : Adapter<ReserveMobileNumberMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mobileNumberReserve")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveMobileNumberMutation.Data {
      // Remains null if the key never appears before selectName stops matching. In that case the
      // !! when constructing Data throws a NullPointerException.
      var mobileNumberReserve: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileNumberReserve = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReserveMobileNumberMutation.Data(
        mobileNumberReserve = mobileNumberReserve!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReserveMobileNumberMutation.Data,
    ) {
      // Writes the key and value without surrounding braces, so the caller opens and closes the
      // enclosing object.
      writer.name("mobileNumberReserve")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumberReserve)
    }
  }
}
