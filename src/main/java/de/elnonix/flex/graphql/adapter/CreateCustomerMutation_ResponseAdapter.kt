/*
 * Converts the JSON response of the customer-creation mutation into CreateCustomerMutation model
 * objects and back. Data reads the "customerCreate" key and hands its object to CustomerCreate,
 * which reads __typename and id. Both levels collect keys in any order until selectName matches no
 * listed key. They then require every field with !!, so an absent field throws
 * NullPointerException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateCustomerMutation

object CreateCustomerMutation_ResponseAdapter {
  /**
   * The response adapters for the top level object of this mutation.
   */
  object Data : Adapter<CreateCustomerMutation.Data> {
    /**
     * Despite the name, this holds field names; index 0 selects the customerCreate case.
     */
    private val possibleTypes = listOf("customerCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerMutation.Data {
      var customerCreate: CreateCustomerMutation.CustomerCreate? = null
      while (true) {
        when (reader.selectName(possibleTypes)) {
          0 -> customerCreate = CustomerCreate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks "customerCreate", the !! here throws instead of returning an empty
      // Data.
      return CreateCustomerMutation.Data(
        customerCreate = customerCreate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerMutation.Data) {
      writer.name("customerCreate")
      CustomerCreate.obj().toJson(writer, customScalarAdapters, value.customerCreate)
    }
  }

  /**
   * The response adapter for [CreateCustomerMutation.CustomerCreate].
   */
  object CustomerCreate : Adapter<CreateCustomerMutation.CustomerCreate> {
    private val fieldNames = listOf("__typename", "id")

    /**
     * For {"id":"42","__typename":"Customer"}, the loop hits case 1 and then case 0, so key order
     * does not matter, and the result is CustomerCreate("Customer","42").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerMutation.CustomerCreate {
      var typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCustomerMutation.CustomerCreate(
        typename = typename!!,
        id = id!!
      )
    }

    /**
     * __typename is written before id, whatever order the keys arrived in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerMutation.CustomerCreate) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
