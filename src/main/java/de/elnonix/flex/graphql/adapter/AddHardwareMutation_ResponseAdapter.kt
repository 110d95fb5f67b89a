/*
 * Converts the JSON response of AddHardwareMutation to its Kotlin model and back. Data reads
 * hardwareAddToCustomerProduct through HardwareAddToCustomerProduct, which reads __typename first
 * and only then decides whether to parse HardwareFragment. The fragment is read, after a rewind,
 * when the type matches AdhocPaidHardware; otherwise it stays null. toJson mirrors this and writes
 * fragment fields only when the fragment is present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.AddHardwareMutation
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

internal object AddHardwareMutation_ResponseAdapter {
  object Data : Adapter<AddHardwareMutation.Data> {
    private val KeyList: List<String> = listOf("hardwareAddToCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddHardwareMutation.Data {
      var hardwareAddToCustomerProduct: AddHardwareMutation.HardwareAddToCustomerProduct? = null
      loop@ while (true) {
        when (reader.selectName(KeyList)) {
          // obj(true) buffers the nested object, which the conditional rewind in
          // HardwareAddToCustomerProduct relies on.
          0 -> hardwareAddToCustomerProduct = HardwareAddToCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // !! throws a NullPointerException if the response had no hardwareAddToCustomerProduct
      // field.
      return AddHardwareMutation.Data(
        hardwareAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddHardwareMutation.Data) {
      writer.name("hardwareAddToCustomerProduct")
      HardwareAddToCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.hardwareAddToCustomerProduct)
    }
  }

  object HardwareAddToCustomerProduct : Adapter<AddHardwareMutation.HardwareAddToCustomerProduct> {
    private val KeyList: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddHardwareMutation.HardwareAddToCustomerProduct {
      // This stays null unless the type check below passes, so a null fragment is a normal result.
      var hardwareFragment: HardwareFragment? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(KeyList)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment decision needs the type name, so a missing __typename fails here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // the fragment only applies to the listed concrete types
      if (possibleTypes("AdhocPaidHardware").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's names, so the reader goes back to the
        // start before the fragment adapter reads.
        reader.rewind()
        hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.fromJson(reader, customScalarAdapters)
      }
      return AddHardwareMutation.HardwareAddToCustomerProduct(
        __typename = __typename,
        hardwareFragment = hardwareFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddHardwareMutation.HardwareAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // For non-matching types nothing follows __typename, so the output round-trips to a null
      // fragment.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.toJson(writer, customScalarAdapters, value.hardwareFragment)
      }
    }
  }
}
