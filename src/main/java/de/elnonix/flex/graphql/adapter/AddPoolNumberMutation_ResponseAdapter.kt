/*
 * Converts the response of the pool-number mutation between JSON and AddPoolNumberMutation.Data.
 * Data finds the key mobileNumberAddToCustomerProduct and delegates its object to
 * MobileNumberAddToCustomerProduct, which reads __typename and id. With no fragment to re-read,
 * the object is wrapped with unbuffered obj(). Writing mirrors reading: the outer key, then the
 * two fields in list order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddPoolNumberMutation

object AddPoolNumberMutation_ResponseAdapter {
  object Data: Adapter<AddPoolNumberMutation.Data> {
    /**
     * The position in this list is what selectName returns, so the when branch numbers depend on
     * it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "mobileNumberAddToCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPoolNumberMutation.Data {
      var mobileNumberAddToCustomerProduct: AddPoolNumberMutation.MobileNumberAddToCustomerProduct? = null
      // The loop runs until selectName returns something other than 0, which ends the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering works because this object is read only once, with no rewind.
          0 -> mobileNumberAddToCustomerProduct = MobileNumberAddToCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking the key leaves the variable null, so the !! throws a
      // NullPointerException.
      return AddPoolNumberMutation.Data(
          mobileNumberAddToCustomerProduct = mobileNumberAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPoolNumberMutation.Data) {
      writer.name("mobileNumberAddToCustomerProduct")
      MobileNumberAddToCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileNumberAddToCustomerProduct)
    }
  }

  object MobileNumberAddToCustomerProduct: Adapter<AddPoolNumberMutation.MobileNumberAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPoolNumberMutation.MobileNumberAddToCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both __typename and id must have been seen; either one missing makes its !! throw. Their
      // order in the JSON does not matter.
      return AddPoolNumberMutation.MobileNumberAddToCustomerProduct(
        __typename = __typename!!,
        id = id!!
      )
    }

    /**
     * The fields are written in the same order as RESPONSE_NAMES; the caller provides the
     * enclosing object through obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPoolNumberMutation.MobileNumberAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
