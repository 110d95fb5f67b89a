/*
 * Reads and writes the JSON reply of the mobile terminate mutation. Data handles the single
 * top-level key and delegates its nested object to MobileCustomerProductTerminate, wrapped by
 * obj() so that the object is opened and closed around it. Each fromJson fills local nullables
 * while selectName matches known keys and stops at the first unmatched result. It then builds the
 * immutable result, and `!!` throws when a required key was missing. toJson mirrors this by
 * writing names in list order without opening the enclosing object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TerminateMobileCustomerProductMutation

object TerminateMobileCustomerProductMutation_ResponseAdapter {
  object Data : Adapter<TerminateMobileCustomerProductMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProductTerminate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TerminateMobileCustomerProductMutation.Data {
      var mobileCustomerProductTerminate: TerminateMobileCustomerProductMutation.MobileCustomerProductTerminate? =
          null
      // A key that occurs twice is read twice, and the later value replaces the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProductTerminate = MobileCustomerProductTerminate.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A reply without MobileCustomerProductTerminate leaves the variable null, so the `!!`
      // throws here.
      return TerminateMobileCustomerProductMutation.Data(
        mobileCustomerProductTerminate = mobileCustomerProductTerminate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TerminateMobileCustomerProductMutation.Data
    ) {
      writer.name("MobileCustomerProductTerminate")
      MobileCustomerProductTerminate.obj().toJson(writer, customScalarAdapters,
          value.mobileCustomerProductTerminate)
    }
  }

  object MobileCustomerProductTerminate :
      Adapter<TerminateMobileCustomerProductMutation.MobileCustomerProductTerminate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ends")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TerminateMobileCustomerProductMutation.MobileCustomerProductTerminate {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var ends: String? = null
      // Example: {"__typename":"T","id":"1","state":"s","ends":null} selects 0 to 3 in turn and
      // yields ends = null. Dropping "id" would leave id null and make id!! throw.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // ends may be null, so it uses the nullable adapter and is not forced with `!!` below.
          3 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return TerminateMobileCustomerProductMutation.MobileCustomerProductTerminate(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        ends = ends
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TerminateMobileCustomerProductMutation.MobileCustomerProductTerminate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ends")
      // A null ends is still written as a key with a JSON null value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
    }
  }
}
