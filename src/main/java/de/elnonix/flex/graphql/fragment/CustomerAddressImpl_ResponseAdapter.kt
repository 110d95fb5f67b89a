/*
 * Maps the CustomerAddress fragment between Apollo's streaming JSON and its Kotlin value, with all
 * six fields as plain strings. fromJson asks the reader for the next field name and stores the
 * value in the matching slot. It stops at the first result outside RESPONSE_NAMES and then builds
 * the object. toJson writes the same six names in the same order. Neither method opens or closes a
 * JSON object, so the caller must already be positioned inside one.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object CustomerAddressImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object CustomerAddress : Adapter<de.elnonix.flex.graphql.fragment.CustomerAddress> {
    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "street", "houseNumber", "postalCode", "city", "countryCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.CustomerAddress {
      var __typename: String? = null
      var street: String? = null
      var houseNumber: String? = null
      var postalCode: String? = null
      var city: String? = null
      var countryCode: String? = null
      while (true) {
        // Any result other than 0 to 5 ends the loop. A name read twice keeps the last value read.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> houseNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its field never appeared, so an address missing any field fails instead
      // of coming back partly empty.
      return de.elnonix.flex.graphql.fragment.CustomerAddress(
        __typename = __typename!!,
        street = street!!,
        houseNumber = houseNumber!!,
        postalCode = postalCode!!,
        city = city!!,
        countryCode = countryCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.CustomerAddress
    ) {
      writer.name("__typename")
      val stringAdapter = StringAdapter
      stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("street")
      stringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("houseNumber")
      stringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
      writer.name("postalCode")
      stringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("city")
      stringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryCode")
      stringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
