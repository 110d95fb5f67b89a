/*
 * Converts a DSL line address fragment between JSON and DSLLineAddressFragment using one adapter
 * object, which reads all seven string fields in a name-indexed loop and writes them back in the
 * same order. fromJson expects the reader to be inside the address object already, and toJson
 * writes only names and values into an object that its caller opens.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object DSLLineAddressFragmentImpl_ResponseAdapter {
  object DSLLineAddressFragment : Adapter<de.elnonix.flex.graphql.fragment.DSLLineAddressFragment> {
    /**
     * The position of each name is the index that the when branch below matches, so this list and
     * those branches must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "firstName", "lastName", "street", "houseNumber", "postalCode", "city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineAddressFragment {
      var __typename: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var street: String? = null
      var houseNumber: String? = null
      var postalCode: String? = null
      var city: String? = null
      // The loop runs until selectName returns an index outside 0 to 6, such as at the end of the
      // object; a field that appears twice overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> houseNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: a missing one leaves its variable null and !! throws
      // NullPointerException, so no partial address is built.
      return de.elnonix.flex.graphql.fragment.DSLLineAddressFragment(
        __typename = __typename!!,
        firstName = firstName!!,
        lastName = lastName!!,
        street = street!!,
        houseNumber = houseNumber!!,
        postalCode = postalCode!!,
        city = city!!
      )
    }

    /**
     * Every value is written through StringAdapter, since no field here may be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.DSLLineAddressFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("houseNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }
}
