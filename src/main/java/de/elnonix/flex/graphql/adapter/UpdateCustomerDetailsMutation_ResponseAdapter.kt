/*
 * Converts the JSON response of the customer-details mutation to and from
 * UpdateCustomerDetailsMutation's models. Data reads the required customerDetailsUpdate object.
 * CustomerDetailsUpdate reads __typename, id and an optional details object, and Details reads
 * five required strings. Each fromJson collects values by the index selectName returns and builds
 * the model after the loop; !! rejects any required field that never arrived. Each toJson writes
 * the same names in list order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation

object UpdateCustomerDetailsMutation_ResponseAdapter {
  object CustomerDetailsUpdate : Adapter<UpdateCustomerDetailsMutation.CustomerDetailsUpdate> {
    /**
     * The indices match the when branches below: "__typename" is 0, "id" is 1 and "details" is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerDetailsMutation.CustomerDetailsUpdate {
      var __typename: String? = null
      var id: String? = null
      var details: UpdateCustomerDetailsMutation.Details? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          // nullable() turns a JSON null into a null details value; Details does not rewind, so an
          // unbuffered obj() is used.
          2 -> details = Details.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // __typename and id must both have been read or !! throws; details may stay null.
      return UpdateCustomerDetailsMutation.CustomerDetailsUpdate(
        __typename = __typename!!,
        id = id!!,
        details = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerDetailsMutation.CustomerDetailsUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  object Data : Adapter<UpdateCustomerDetailsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("customerDetailsUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerDetailsMutation.Data {
      var customerDetailsUpdate: UpdateCustomerDetailsMutation.CustomerDetailsUpdate? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result other than 0 ends the loop, so an object without this key leaves the
          // variable null.
          0 -> customerDetailsUpdate = CustomerDetailsUpdate.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A missing customerDetailsUpdate makes !! throw, because Data requires it.
      return UpdateCustomerDetailsMutation.Data(
        customerDetailsUpdate = customerDetailsUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerDetailsMutation.Data,
    ) {
      writer.name("customerDetailsUpdate")
      CustomerDetailsUpdate.obj().toJson(writer, customScalarAdapters, value.customerDetailsUpdate)
    }
  }

  object Details : Adapter<UpdateCustomerDetailsMutation.Details> {
    /**
     * Indices 0 to 4 stand for __typename, contactEmail, dateOfBirth, firstName and lastName.
     * Adding a field means extending this list and adding a when branch with the next index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "contactEmail", "dateOfBirth",
        "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerDetailsMutation.Details {
      var __typename: String? = null
      var contactEmail: String? = null
      var dateOfBirth: String? = null
      var firstName: String? = null
      var lastName: String? = null
      // Example: for {"firstName":"A","__typename":"T",...} selectName returns 3 first and then 0,
      // so keys may come in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> contactEmail = StringAdapter.fromJson(reader, customScalarAdapters)

          // dateOfBirth is read with StringAdapter like the other fields, so it stays the raw JSON
          // string and is not parsed as a date here.
          2 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)

          4 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // All five fields are required. A details object that lacks lastName, for example, reaches
      // this point with lastName null, and !! throws, even though details itself may be null one
      // level up.
      return UpdateCustomerDetailsMutation.Details(
        __typename = __typename!!,
        contactEmail = contactEmail!!,
        dateOfBirth = dateOfBirth!!,
        firstName = firstName!!,
        lastName = lastName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerDetailsMutation.Details,
    ) {
      // Fields are written in RESPONSE_NAMES order; fromJson does not rely on this order because
      // it maps values by index.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("contactEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)

      writer.name("dateOfBirth")
      StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)

      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
}
