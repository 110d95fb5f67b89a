/*
 * Parses and writes the JSON response of FNETPaymentMethodsForObservationQuery as a tree of nested
 * adapters. Data reads the FNETCustomerProduct object, which reads __typename, id and a nullable
 * activePaymentMethod, and that object hands the rest of its fields to the shared
 * PaymentMethodFragment adapter. Each fromJson loops on selectName against its RESPONSE_NAMES,
 * stores each recognized field and leaves the loop on any index outside the list. Required fields
 * are asserted with !! after the loop, so a missing one throws NullPointerException, and toJson
 * writes the same fields in list order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETPaymentMethodsForObservationQuery
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter

object FNETPaymentMethodsForObservationQuery_ResponseAdapter {
  object Data : Adapter<FNETPaymentMethodsForObservationQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so the numbered when
     * branches must follow this order, and adding a field means extending both.
     */
    private val RESPONSE_NAMES = listOf(
      "FNETCustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETPaymentMethodsForObservationQuery.Data {
      var customerProduct: FNETPaymentMethodsForObservationQuery.FNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerProduct = FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If FNETCustomerProduct never appeared, customerProduct is still null and the !! throws
      // NullPointerException.
      return FNETPaymentMethodsForObservationQuery.Data(
        customerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETPaymentMethodsForObservationQuery.Data) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.customerProduct)
    }
  }

  object FNETCustomerProduct : Adapter<FNETPaymentMethodsForObservationQuery.FNETCustomerProduct> {
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
      "activePaymentMethod",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETPaymentMethodsForObservationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var activePaymentMethod: FNETPaymentMethodsForObservationQuery.ActivePaymentMethod? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole object so that ActivePaymentMethod.fromJson can rewind and
          // read it a second time for the fragment, and nullable() turns a JSON null into a null
          // field instead of calling the object adapter.
          2 -> activePaymentMethod = ActivePaymentMethod.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // activePaymentMethod is passed without !!, so an absent or null value is accepted, while
      // __typename and id are required.
      return FNETPaymentMethodsForObservationQuery.FNETCustomerProduct(
       __typename!!,
        id!!,
        activePaymentMethod
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETPaymentMethodsForObservationQuery.FNETCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("activePaymentMethod")
      ActivePaymentMethod.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.activePaymentMethod)
    }
  }

  object ActivePaymentMethod : Adapter<FNETPaymentMethodsForObservationQuery.ActivePaymentMethod> {
    private val RESPONSE_NAMES = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETPaymentMethodsForObservationQuery.ActivePaymentMethod {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object again
      reader.rewind()
      // After the rewind the fragment adapter starts again at the beginning of the same object,
      // including __typename, and reads its own fields from there.
      val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)
      return FNETPaymentMethodsForObservationQuery.ActivePaymentMethod(
        __typename = __typename!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, 
      value: FNETPaymentMethodsForObservationQuery.ActivePaymentMethod,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes this call, so the fragment's fields are added to the object being written
      // next to __typename rather than nested under a key.
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, value.paymentMethodFragment)
    }
  }
}
