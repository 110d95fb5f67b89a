/*
 * Parses and writes the response of the payment-method product-services query. Data reads the
 * top-level paymentMethodProductServices array and hands each element to
 * PaymentMethodProductService. That adapter picks out __typename, then rewinds the reader so the
 * ProductServiceFragment adapter can parse the same JSON object. Each element goes through
 * obj(true), which buffers the object so that rewind can return to its start. Writing mirrors
 * this: each list element emits __typename followed by the fragment's fields.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object PaymentMethodProductServicesQuery_ResponseAdapter {
  object Data : Adapter<PaymentMethodProductServicesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("paymentMethodProductServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodProductServicesQuery.Data {
      // Stays null until the key is seen. If the response lacks the key, the !! below throws
      // instead of building Data.
      var paymentMethodProductServices: List<PaymentMethodProductServicesQuery.PaymentMethodProductService?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads a JSON array whose entries may be null, and parses each
          // non-null entry as a buffered object.
          0 -> paymentMethodProductServices = PaymentMethodProductService.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodProductServicesQuery.Data(
        paymentMethodProductServices = paymentMethodProductServices!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodProductServicesQuery.Data,
    ) {
      writer.name("paymentMethodProductServices")
      PaymentMethodProductService.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.paymentMethodProductServices)
    }
  }

  object PaymentMethodProductService : Adapter<PaymentMethodProductServicesQuery.PaymentMethodProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodProductServicesQuery.PaymentMethodProductService {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment reads its fields from the start of the same object
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required: if the object had none, the !! throws before the element is built.
      return PaymentMethodProductServicesQuery.PaymentMethodProductService(
        __typename = __typename!!,
        productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodProductServicesQuery.PaymentMethodProductService,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer,
          customScalarAdapters, value.productServiceFragment)
    }
  }
}
