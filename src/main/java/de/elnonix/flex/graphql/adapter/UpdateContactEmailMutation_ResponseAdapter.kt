/*
 * Converts the JSON response of the contact-email mutation to and from
 * UpdateContactEmailMutation's models. Data reads the required customerDetailsUpdate object
 * through CustomerDetailsUpdate. That object reads __typename, id and an optional details object
 * through Details, which reads __typename and contactEmail. Each fromJson collects values by the
 * index selectName returns and builds the model after the loop ends. Each toJson writes the same
 * names in list order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateContactEmailMutation

object UpdateContactEmailMutation_ResponseAdapter {
  object CustomerDetailsUpdate : Adapter<UpdateContactEmailMutation.CustomerDetailsUpdate> {
    /**
     * The indices match the when branches below: "__typename" is 0, "id" is 1 and "details" is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContactEmailMutation.CustomerDetailsUpdate {
      var __typename: String? = null
      var id: String? = null
      var details: UpdateContactEmailMutation.Details? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          // Details never rewinds, so the unbuffered obj() is enough; nullable() maps a JSON null
          // to a null details value.
          2 -> details = Details.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // !! throws a NullPointerException when __typename or id was never read.
      return UpdateContactEmailMutation.CustomerDetailsUpdate(
        __typename = __typename!!,
        id = id!!,
        details = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateContactEmailMutation.CustomerDetailsUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  object Details : Adapter<UpdateContactEmailMutation.Details> {
    /**
     * Index 0 is "__typename" and 1 is "contactEmail", matching the two when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "contactEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateContactEmailMutation.Details {
      var __typename: String? = null
      var contactEmail: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> contactEmail = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // contactEmail is required, so a details object without it fails the whole response here
      // instead of giving a null email.
      return UpdateContactEmailMutation.Details(
        __typename = __typename!!,
        contactEmail = contactEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateContactEmailMutation.Details,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("contactEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
    }
  }

  object Data : Adapter<UpdateContactEmailMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("customerDetailsUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContactEmailMutation.Data {
      var customerDetailsUpdate: UpdateContactEmailMutation.CustomerDetailsUpdate? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"customerDetailsUpdate":{"__typename":"T","id":"1","details":null}} returns
          // 0 here, and CustomerDetailsUpdate then gives id "1" with details null.
          0 -> customerDetailsUpdate = CustomerDetailsUpdate.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return UpdateContactEmailMutation.Data(
        customerDetailsUpdate = customerDetailsUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateContactEmailMutation.Data,
    ) {
      writer.name("customerDetailsUpdate")
      // The value is non-null in Data, so obj() is used here without nullable().
      CustomerDetailsUpdate.obj().toJson(writer, customScalarAdapters, value.customerDetailsUpdate)
    }
  }
}
