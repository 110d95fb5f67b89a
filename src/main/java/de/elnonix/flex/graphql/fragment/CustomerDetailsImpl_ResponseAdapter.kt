/*
 * Reads and writes the CustomerDetails fragment. fromJson pulls named string values from a reader
 * that is already inside the object, filling one slot per recognised name until selectName reports
 * something outside the list. toJson emits the five names with their values in the same order,
 * without opening or closing an object.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object CustomerDetailsImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object CustomerDetails : Adapter<de.elnonix.flex.graphql.fragment.CustomerDetails> {
    /**
     * Positions here are the numbers the when in fromJson switches on, so keep the two in step
     * when adding a field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "firstName", "lastName", "dateOfBirth", "contactEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.CustomerDetails {
      var __typename: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var dateOfBirth: String? = null
      var contactEmail: String? = null
      while (true) {
        // Fields may arrive in any order, and a repeated name overwrites the earlier value.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> contactEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking any of the five fields makes its !! throw here, after the whole object
      // has been read.
      return de.elnonix.flex.graphql.fragment.CustomerDetails(
        __typename = __typename!!,
        firstName = firstName!!,
        lastName = lastName!!,
        dateOfBirth = dateOfBirth!!,
        contactEmail = contactEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.CustomerDetails
    ) {
      // __typename is written first, matching its first place in RESPONSE_NAMES.
      writer.name("__typename")
      val stringAdapter = StringAdapter
      stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstName")
      stringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      stringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("dateOfBirth")
      stringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
      writer.name("contactEmail")
      stringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
    }
  }
}
