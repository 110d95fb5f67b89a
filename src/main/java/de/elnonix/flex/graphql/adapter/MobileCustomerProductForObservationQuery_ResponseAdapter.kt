/*
 * Parses and writes the JSON response of the observation query for one mobile customer product.
 * Data unwraps the top-level field and passes it to the MobileCustomerProduct adapter through a
 * buffered obj(true) wrapper. That adapter first reads __typename and id. If the type name is one
 * of four product types, it rewinds the reader and lets the CustomerProductFragment adapter read
 * the same object again for the fragment's fields; otherwise the fragment stays null. Writing
 * mirrors this by adding the fragment's fields to the same object.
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
import de.elnonix.flex.graphql.MobileCustomerProductForObservationQuery
import de.elnonix.flex.graphql.fragment.CustomerProductFragment
import de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter

object MobileCustomerProductForObservationQuery_ResponseAdapter {

  /**
   * @see [MobileCustomerProductForObservationQuery.Data]
   */
  object Data : Adapter<MobileCustomerProductForObservationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductForObservationQuery.Data {
      var mobileCustomerProduct: MobileCustomerProductForObservationQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the reader.rewind() call inside
          // MobileCustomerProduct.fromJson can return to its start.
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileCustomerProductForObservationQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }

    private val RESPONSE_NAMES = listOf(
      "MobileCustomerProduct"
    )
  }

  /**
   * @see [MobileCustomerProductForObservationQuery.MobileCustomerProduct]
   */
  object MobileCustomerProduct : Adapter<MobileCustomerProductForObservationQuery.MobileCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductForObservationQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var customerProductFragment: CustomerProductFragment? = null
      while (true) {
        // Only __typename and id are picked up here; the fragment's own fields are read on the
        // second pass, after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type check below needs the type name, so a missing __typename fails here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: __typename "FUNKCustomerProduct" is in the list, so the fragment is parsed; any
      // name outside these four leaves customerProductFragment null.
      if (possibleTypes(
        "FNET_DSLCustomerProduct",
        "FNET_LTECustomerProduct",
        "FLEXCustomerProduct",
        "FUNKCustomerProduct"
      ).evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the first field of the object so that the fragment adapter sees every key,
        // including those the loop above passed over.
        reader.rewind()
        customerProductFragment = CustomerProductFragmentImpl_ResponseAdapter.CustomerProductFragment.fromJson(reader, customScalarAdapters)
      }
      // __typename needs no !! because the check above already proved it non-null; id is still
      // required and throws if absent.
      return MobileCustomerProductForObservationQuery.MobileCustomerProduct(
        __typename = __typename,
        id = id!!,
        customerProductFragment = customerProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // No separate key is written for the fragment: its fields go straight into this object,
      // which matches how fromJson read them from it.
      val customerProductFragment = value.customerProductFragment
      if (customerProductFragment != null) {
        CustomerProductFragmentImpl_ResponseAdapter.CustomerProductFragment.toJson(writer, customScalarAdapters, customerProductFragment)
      }
    }

    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id"
    )
  }
}
