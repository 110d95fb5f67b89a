/*
 * Converts the JSON response of the address-update mutation to and from UpdateAddressMutation's
 * models. Data reads the required customerAddressUpdate object through CustomerAddressUpdate. That
 * object reads __typename, id and an optional address through Address. Address reads only
 * __typename itself and passes its object on to CustomerAddressImpl_ResponseAdapter, which
 * requires a rewind and so a buffered reader. Writing follows the same path and emits the same
 * names in the same order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.graphql.fragment.CustomerAddressImpl_ResponseAdapter

object UpdateAddressMutation_ResponseAdapter {
  object CustomerAddressUpdate : Adapter<UpdateAddressMutation.CustomerAddressUpdate> {
    /**
     * A name's position in this list is the number selectName returns, so it must match the when
     * branches below: "__typename" is 0, "id" is 1 and "address" is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAddressMutation.CustomerAddressUpdate {
      var __typename: String? = null
      var id: String? = null
      var address: UpdateAddressMutation.Address? = null
      // Fields may arrive in any order, because each selectName result sends one value to its
      // variable; any other result ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          // obj(true) buffers the address object so that Address.fromJson can rewind it, and
          // nullable() turns a JSON null into a null address.
          2 -> address = Address.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // If __typename or id never arrived, its variable is still null and !! throws here; address
      // is allowed to stay null.
      return UpdateAddressMutation.CustomerAddressUpdate(
        __typename = __typename!!,
        id = id!!,
        address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateAddressMutation.CustomerAddressUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("address")
      Address.obj(true).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object Address : Adapter<UpdateAddressMutation.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAddressMutation.Address {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The fragment fields are read from the same object again
      reader.rewind()
      // Parses the rewound object from its start into the fragment model; this works only because
      // CustomerAddressUpdate read this object through obj(true).
      val customerAddressImplResponseAdapterResponseData = CustomerAddressImpl_ResponseAdapter.CustomerAddress.fromJson(reader, customScalarAdapters)
      return UpdateAddressMutation.Address(
        __typename = __typename!!,
        customerAddress = customerAddressImplResponseAdapterResponseData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateAddressMutation.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's fields go straight into the same
        // address object next to __typename rather than into a nested object.
        CustomerAddressImpl_ResponseAdapter.CustomerAddress.toJson(writer, customScalarAdapters, value.customerAddress)
    }
  }

  object Data : Adapter<UpdateAddressMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("customerAddressUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAddressMutation.Data {
      var customerAddressUpdate: UpdateAddressMutation.CustomerAddressUpdate? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is enough here because CustomerAddressUpdate never rewinds; buffering is
          // needed only one level down.
          0 -> customerAddressUpdate = CustomerAddressUpdate.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return UpdateAddressMutation.Data(
        customerAddressUpdate = customerAddressUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateAddressMutation.Data,
    ) {
      writer.name("customerAddressUpdate")
      CustomerAddressUpdate.obj().toJson(writer, customScalarAdapters, value.customerAddressUpdate)
    }
  }
}
