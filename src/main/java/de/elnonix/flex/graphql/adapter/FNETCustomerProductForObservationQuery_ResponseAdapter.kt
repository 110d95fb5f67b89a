/*
 * Converts the JSON response of FNETCustomerProductForObservationQuery, whose top-level key
 * "FNETCustomerProduct" holds one customer product. The product adapter first reads __typename and
 * id. When the type is one of four listed customer product types, it rewinds the reader and reads
 * the same object again with CustomerProductFragmentImpl_ResponseAdapter to fill
 * customerProductFragment. Data reads the product with obj(true), the buffered form, so that this
 * rewind is possible. For any other type the fragment stays null.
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
import de.elnonix.flex.graphql.FNETCustomerProductForObservationQuery
import de.elnonix.flex.graphql.fragment.CustomerProductFragment
import de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter

/**
 * Responses mapping code for FNETCustomerProductForObservationQuery
 */
object FNETCustomerProductForObservationQuery_ResponseAdapter {
  object Data: Adapter<FNETCustomerProductForObservationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductForObservationQuery.Data  {
      var _customerProduct: FNETCustomerProductForObservationQuery.FNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument selects the buffered object reader that FNETCustomerProduct.fromJson
          // relies on when it rewinds.
          0 -> _customerProduct = FNETCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "FNETCustomerProduct" is absent, !! throws NullPointerException.
      return FNETCustomerProductForObservationQuery.Data(
        customerProduct = _customerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETCustomerProductForObservationQuery.Data) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.customerProduct)
    }
  

    val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")
  }

  object FNETCustomerProduct: Adapter<FNETCustomerProductForObservationQuery.FNETCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductForObservationQuery.FNETCustomerProduct  {
      // This stays null unless the type test below matches, and it is passed to the result as is.
      var customerProductFragment: CustomerProductFragment? = null
      var __typename: String? = null
      var id: String? = null
      // This first pass takes only __typename and id. The fragment's fields are read in the second
      // pass below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type test needs __typename. If it is missing, this throws IllegalStateException with
      // the message below before any fragment reading.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is read from the start of the object only for its possible types
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
          .evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the reader back to the start of the current object, so the fragment adapter
        // sees all of its keys, including those the loop above passed over.
        reader.rewind()
        customerProductFragment = CustomerProductFragmentImpl_ResponseAdapter.CustomerProductFragment.fromJson(reader, customScalarAdapters)
      }

      // __typename has already been checked. A missing "id" still makes !! throw
      // NullPointerException.
      return FNETCustomerProductForObservationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        customerProductFragment = customerProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETCustomerProductForObservationQuery.FNETCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // A present fragment writes its fields into the same object after __typename and id, without
      // a key of its own. This mirrors how fromJson read them from that object.
      if (value.customerProductFragment != null)
      CustomerProductFragmentImpl_ResponseAdapter.CustomerProductFragment.toJson(writer, customScalarAdapters, value.customerProductFragment)
    }
  

    /**
     * "__typename" is position 0 and "id" is position 1 for the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }
}
