/*
 * Converts the JSON response of ActivatePaymentMethodMutation to its Kotlin model and back. Data
 * reads the single top-level field and hands the nested object to PaypalPaymentMethodActivate.
 * That adapter takes __typename, rewinds the reader and lets
 * PaymentMethodFragmentImpl_ResponseAdapter parse the same object into paymentMethodFragment.
 * toJson follows the same path, writing __typename before the fragment's fields.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.ActivatePaymentMethodMutation
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter

internal object ActivatePaymentMethodMutation_ResponseAdapter {
  object Data : Adapter<ActivatePaymentMethodMutation.Data> {
    /**
     * selectName reports this field as index 0, so the list order must match the when branch
     * below.
     */
    private val KeyList: List<String> = listOf("PaypalPaymentMethodActivate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivatePaymentMethodMutation.Data {
      var paypalPaymentMethodActivate: ActivatePaymentMethodMutation.PaypalPaymentMethodActivate? = null
      // The loop stops at the first result other than 0; if the field never appears, the variable
      // stays null and the !! in the return throws a NullPointerException.
      loop@ while (true) {
        when (reader.selectName(KeyList)) {
          // obj(true) makes the nested adapter read from a buffered copy of the object, which the
          // rewind inside PaypalPaymentMethodActivate needs.
          0 -> paypalPaymentMethodActivate = PaypalPaymentMethodActivate.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ActivatePaymentMethodMutation.Data(
        paypalPaymentMethodActivate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivatePaymentMethodMutation.Data) {
      writer.name("PaypalPaymentMethodActivate")
      PaypalPaymentMethodActivate.obj(true).toJson(writer, customScalarAdapters, value.paypalPaymentMethodActivate)
    }
  }

  object PaypalPaymentMethodActivate : Adapter<ActivatePaymentMethodMutation.PaypalPaymentMethodActivate> {
    private val KeyList: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivatePaymentMethodMutation.PaypalPaymentMethodActivate {
      var __typename: String? = null
      // Only __typename is taken here; the fragment's fields are left for the second pass after
      // the rewind.
      loop@ while (true) {
        when (reader.selectName(KeyList)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // the fragment adapter reads the same object again from the start
      reader.rewind()
      val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)
      return ActivatePaymentMethodMutation.PaypalPaymentMethodActivate(
        __typename = __typename!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    /**
     * Writes __typename, then the fragment adapter adds its fields to the same object, giving the
     * flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivatePaymentMethodMutation.PaypalPaymentMethodActivate) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, value.paymentMethodFragment)
    }
  }
}
