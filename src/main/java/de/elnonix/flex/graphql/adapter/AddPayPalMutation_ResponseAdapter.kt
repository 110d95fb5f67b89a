/*
 * Converts the response of the PayPal-add mutation between JSON and AddPayPalMutation.Data. Data
 * reads the top-level key and hands its object, buffered through obj(true), to
 * PaypalPaymentMethodAdd. That adapter reads __typename and id, rewinds, and has
 * PayPalApprovalChallengeFragmentImpl_ResponseAdapter parse the same object into
 * payPalApprovalChallengeFragment. Writing follows the same order: the two plain fields first,
 * then the fragment's fields in the same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddPayPalMutation
import de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment
import de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragmentImpl_ResponseAdapter

object AddPayPalMutation_ResponseAdapter {
  object Data: Adapter<AddPayPalMutation.Data> {
    /**
     * The JSON key starts with a capital P while the Kotlin property is paypalPaymentMethodAdd;
     * the key here and in toJson must match the response exactly.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "PaypalPaymentMethodAdd"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPayPalMutation.Data {
      var paypalPaymentMethodAdd: AddPayPalMutation.PaypalPaymentMethodAdd? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is needed because the nested adapter rewinds and reads this
          // object twice.
          0 -> paypalPaymentMethodAdd = PaypalPaymentMethodAdd.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key was absent, the !! throws a NullPointerException instead of building Data.
      return AddPayPalMutation.Data(
          paypalPaymentMethodAdd = paypalPaymentMethodAdd!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPayPalMutation.Data) {
      writer.name("PaypalPaymentMethodAdd")
      PaypalPaymentMethodAdd.obj(true).toJson(writer, customScalarAdapters, value.paypalPaymentMethodAdd)
    }
  }

  object PaypalPaymentMethodAdd: Adapter<AddPayPalMutation.PaypalPaymentMethodAdd> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPayPalMutation.PaypalPaymentMethodAdd {
      var __typename: String? = null
      var id: String? = null
      // This variable is declared before the loop but is set only after it, once the reader has
      // been rewound.
      var payPalApprovalChallengeFragment: PayPalApprovalChallengeFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts again at the object's first key, so it also sees __typename
      // and id alongside its own fields.
      payPalApprovalChallengeFragment = PayPalApprovalChallengeFragmentImpl_ResponseAdapter.PayPalApprovalChallengeFragment.fromJson(reader, customScalarAdapters)
      return AddPayPalMutation.PaypalPaymentMethodAdd(
        __typename = __typename!!,
        id = id!!,
        payPalApprovalChallengeFragment = payPalApprovalChallengeFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPayPalMutation.PaypalPaymentMethodAdd) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields directly after id into the same object rather than nesting
      // them under a separate name.
      PayPalApprovalChallengeFragmentImpl_ResponseAdapter.PayPalApprovalChallengeFragment.toJson(writer, customScalarAdapters, value.payPalApprovalChallengeFragment)
    }
  }
}
