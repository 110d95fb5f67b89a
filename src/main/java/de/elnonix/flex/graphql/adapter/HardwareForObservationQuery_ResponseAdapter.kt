/*
 * Converts the HardwareForObservationQuery response between JSON and Kotlin objects through three
 * nested adapters. Data reads one field and passes it to FNETCustomerProduct, which reads two
 * required strings and an optional list of Hardware entries. Each Hardware entry first reads its
 * __typename. Only when that type matches AdhocPaidHardware does it rewind and read the same
 * object again through the HardwareFragment adapter. Writing follows the same nesting and emits
 * the fragment fields only when a fragment is present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.HardwareForObservationQuery
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

object HardwareForObservationQuery_ResponseAdapter {
  object Data : Adapter<HardwareForObservationQuery.Data> {
    private val possibleTypes: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.Data {
      var customerProduct: HardwareForObservationQuery.FNETCustomerProduct? = null
      // The loop stops at the first result other than 0, and the !! below rejects a response that
      // lacks the field.
      while(reader.selectName(possibleTypes) == 0) {
        customerProduct = FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
      }

      return HardwareForObservationQuery.Data(
        customerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HardwareForObservationQuery.Data
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.customerProduct)
    }
  }

  object FNETCustomerProduct : Adapter<HardwareForObservationQuery.FNETCustomerProduct> {
    private val responseNames: List<String> = listOf("__typename", "id", "hardwares")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var hardwares: List<HardwareForObservationQuery.Hardware>? = null
      while(true) {
        val range = reader.selectName(responseNames)
        when (range) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) builds the element adapter in buffered form, which is what lets
          // Hardware.fromJson call rewind on each element. list() reads a JSON array of such
          // objects, and nullable() turns a JSON null into a null list.
          2 -> hardwares =
              Hardware.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and __typename fail on !! if absent, while hardwares stays null when its key is missing
      // or null.
      return HardwareForObservationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        hardwares = hardwares
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HardwareForObservationQuery.FNETCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("hardwares")
      Hardware.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.hardwares)
    }
  }

  object Hardware : Adapter<HardwareForObservationQuery.Hardware> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.Hardware {
      var readHardwareFragment: HardwareFragment? = null
      var __typename: String? = null
      // Only __typename is collected here; any other fields are read, if at all, by the fragment
      // adapter after the rewind.
      while(reader.selectName(responseNames) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // check throws IllegalStateException with this message when no __typename key was seen,
      // since the type test below needs it.
      check(__typename != null) {
        "__typename was not found"
      }

      // The test is true when __typename is among the possible types. For example,
      // "AdhocPaidHardware" leads to a fragment read, while any other name leaves
      // readHardwareFragment null.
      if (possibleTypes("AdhocPaidHardware").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // the fragment adapter reads the same object again from its start
        reader.rewind()
        readHardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.fromJson(reader, customScalarAdapters)
      }

      return HardwareForObservationQuery.Hardware(
        __typename = __typename,
        hardwareFragment = readHardwareFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HardwareForObservationQuery.Hardware
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment, which fromJson produces for every type other than AdhocPaidHardware,
      // results in only __typename being written.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.toJson(writer, customScalarAdapters, value.hardwareFragment)
      }
    }
  }
}
