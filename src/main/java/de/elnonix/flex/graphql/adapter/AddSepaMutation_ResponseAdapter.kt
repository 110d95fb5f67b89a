/*
 * Maps the JSON response of AddSepaMutation to AddSepaMutation.Data and back. Data reads the
 * top-level SepaPaymentMethodAdd key, which starts with a capital S unlike the Kotlin property,
 * and passes its object to SepaPaymentMethodAdd. That adapter reads __typename and id, rewinds,
 * and lets the payment method fragment adapter read the same object again. obj(true) buffers the
 * object so that this rewind is possible. Writing emits __typename, then id, then the fragment's
 * fields into one object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddSepaMutation

internal object AddSepaMutation_ResponseAdapter {
  public object Data : Adapter<AddSepaMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("SepaPaymentMethodAdd")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSepaMutation.Data {
      var _sepaPaymentMethodAdd: AddSepaMutation.SepaPaymentMethodAdd? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sepaPaymentMethodAdd =
              de.elnonix.flex.graphql.adapter.AddSepaMutation_ResponseAdapter.SepaPaymentMethodAdd.obj(
              true).fromJson(reader, customScalarAdapters) as AddSepaMutation.SepaPaymentMethodAdd
          else -> break
        }
      }
      return AddSepaMutation.Data(
        sepaPaymentMethodAdd = _sepaPaymentMethodAdd!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddSepaMutation.Data,
    ) {
      writer.name("SepaPaymentMethodAdd")
      de.elnonix.flex.graphql.adapter.AddSepaMutation_ResponseAdapter.SepaPaymentMethodAdd.obj(
          true).toJson(writer, customScalarAdapters, value.sepaPaymentMethodAdd)
    }
  }

  public object SepaPaymentMethodAdd : Adapter<AddSepaMutation.SepaPaymentMethodAdd> {
    /**
     * Positions in this list are the indexes selectName returns: 0 for __typename and 1 for id.
     * The fields may arrive in either order, since each is matched by name.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSepaMutation.SepaPaymentMethodAdd {
      var __typename: String? = null
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind returns to the start of this object, so the fragment adapter sees every field,
      // including those the loop above already consumed.
      reader.rewind()
      val paymentMethodFragment =
          de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)
      
      // Both __typename and id are required; if either key was absent, the !! throws a
      // NullPointerException.
      return AddSepaMutation.SepaPaymentMethodAdd(
        __typename = __typename!!,
        id = id!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddSepaMutation.SepaPaymentMethodAdd,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodFragment)
    }
  }
}
