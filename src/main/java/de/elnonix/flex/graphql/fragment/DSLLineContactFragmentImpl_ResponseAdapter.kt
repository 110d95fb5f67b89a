/*
 * Converts DSLLineContactFragment values between JSON and objects, field by field. fromJson
 * matches each name against RESPONSE_NAMES and stores the value in a local, then builds the object
 * once the loop ends. toJson writes the four fields back in a fixed order. Neither method opens or
 * closes the JSON object, so the caller must already be inside one.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DSLLineContactFragmentImpl_ResponseAdapter {
  public object DSLLineContactFragment :
      Adapter<de.elnonix.flex.graphql.fragment.DSLLineContactFragment> {
    /**
     * A name's index here picks its branch in fromJson, so reordering this list means renumbering
     * those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "firstName", "lastName",
        "phoneNumber")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.DSLLineContactFragment {
      var __typename: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var phoneNumber: String? = null
      while (true) {
        // Any result other than 0 to 3 ends the loop, and any name that was never seen leaves its
        // local null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nullable names pass through as read, but a missing __typename or phoneNumber makes !!
      // throw.
      return de.elnonix.flex.graphql.fragment.DSLLineContactFragment(
        __typename = __typename!!,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineContactFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.lastName)
      writer.name("phoneNumber")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.phoneNumber)
    }
  }
}
