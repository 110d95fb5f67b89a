/*
 * Converts PaymentMethodFragment values to and from JSON, with one adapter object for each nested
 * type. The top adapter reads the four shared fields, then tests __typename against each concrete
 * type. On a match it rewinds the reader and lets that branch adapter read the same object again
 * from its start, keeping only its own fields. Agreement and PayerInfo are read and written
 * through obj() wrappers. Each toJson writes fields in the same order as its RESPONSE_NAMES, and
 * the top one appends a branch's fields to the same object only when that branch is set.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object PaymentMethodFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object PaymentMethodFragment : Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment> {
    /**
     * Order matters: selectName returns the index of the matched name, and the when branches below
     * map each index to a field.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "state",
      "productServiceId",
    )

    /**
     * Reads keys until selectName gives an index outside 0..3, which breaks the loop. It then
     * decides which branches apply and requires every shared field to have been seen.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PaymentMethodFragment {
      // Each field starts as null, so a key that never appeared can be detected after the loop.
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var productServiceId: String? = null
      var onPaypalPaymentMethod: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod? = null
      var onSepaPaymentMethod:
          de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The local val copy lets the compiler smart-cast to non-null. A response without __typename
      // fails here with IllegalStateException instead of silently matching no branch.
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate is true when __typename is in the given type set. For example, __typename
      // "SepaPaymentMethod" fails this check and passes the next one, which leaves
      // onPaypalPaymentMethod null.
      if(possibleTypes("PaypalPaymentMethod").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename_,
          customScalarAdapters.adapterContext,
          null)
      ) {
        // rewind moves the reader back to the start of the current object. This is needed because
        // the loop above has already moved past the branch's fields.
        reader.rewind()
        onPaypalPaymentMethod = OnPaypalPaymentMethod.fromJson(reader,
            customScalarAdapters)
      }

      if(possibleTypes("SepaPaymentMethod").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename_,
          customScalarAdapters.adapterContext,
          null)
      ) {
        reader.rewind()
        onSepaPaymentMethod = OnSepaPaymentMethod.fromJson(reader,
            customScalarAdapters)
      }

      // Each !! throws NullPointerException if that key was absent from the JSON, so id, state and
      // productServiceId are required.
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment(
        __typename = __typename_,
        id = id!!,
        state = state!!,
        productServiceId = productServiceId!!,
        onPaypalPaymentMethod = onPaypalPaymentMethod,
        onSepaPaymentMethod = onSepaPaymentMethod
      )
    }

    /**
     * Writes names and values into an object that the caller has opened, with no beginObject or
     * endObject here. A SEPA value therefore ends up with maskedIBAN and bankAccountOwner after
     * productServiceId in the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PaymentMethodFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      // A null branch writes nothing, so the output carries only the fields of the concrete type
      // that was read.
      if(value.onPaypalPaymentMethod != null)
      {
        OnPaypalPaymentMethod.toJson(writer, customScalarAdapters, value.onPaypalPaymentMethod)
      }

      if(value.onSepaPaymentMethod != null)
      {
        OnSepaPaymentMethod.toJson(writer, customScalarAdapters, value.onSepaPaymentMethod)
      }

    }
  }

  @StabilityInferred(parameters = 0)
  object OnPaypalPaymentMethod :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "agreement",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod {
      // Stays null both when the key is missing and when its JSON value is null. Either way the
      // result is an OnPaypalPaymentMethod with no agreement.
      var agreement: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null, and obj() reads a nested object with the
          // Agreement adapter below.
          0 -> agreement =
              Agreement.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod(
        agreement = agreement
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod,
    ) {
      // Always writes the agreement key, with a JSON null when there is no agreement. The top
      // adapter, by contrast, omits branches that are null.
      writer.name("agreement")
      Agreement.obj().nullable().toJson(writer, customScalarAdapters,
          value.agreement)
    }
  }

  @StabilityInferred(parameters = 0)
  object Agreement :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "payerInfo",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement {
      var __typename: String? = null
      var payerInfo: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // payerInfo is read through obj() without nullable(), which matches its non-null field
          // in PayerInfo's holder.
          1 -> payerInfo = PayerInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required; a missing __typename or payerInfo throws NullPointerException
      // here.
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement(
        __typename = __typename!!,
        payerInfo = payerInfo!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("payerInfo")
      // obj() opens and closes a nested JSON object around the fields that PayerInfo.toJson
      // writes.
      PayerInfo.obj().toJson(writer, customScalarAdapters, value.payerInfo)
    }
  }

  @StabilityInferred(parameters = 0)
  object PayerInfo : Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "email",
    )

    /**
     * Follows the same pattern as Agreement: it reads both strings, and construction fails if
     * either key was missing.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo {
      var __typename: String? = null
      var email: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo(
        __typename = __typename!!,
        email = email!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("email")
      // email is always written, since the field cannot be null.
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnSepaPaymentMethod :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "maskedIBAN",
      "bankAccountOwner",
    )

    /**
     * Runs after the top adapter has rewound the reader. It reads the same object from its start
     * but stores only the two names in its RESPONSE_NAMES.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod {
      var maskedIBAN: String? = null
      var bankAccountOwner: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> maskedIBAN = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bankAccountOwner = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The masked IBAN and the account owner are both required; either one missing throws
      // NullPointerException.
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod(
        maskedIBAN = maskedIBAN!!,
        bankAccountOwner = bankAccountOwner!!
      )
    }

    /**
     * Appends both strings to the object already opened for the parent fragment, after its shared
     * fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod,
    ) {
      writer.name("maskedIBAN")
      StringAdapter.toJson(writer, customScalarAdapters, value.maskedIBAN)
      writer.name("bankAccountOwner")
      StringAdapter.toJson(writer, customScalarAdapters, value.bankAccountOwner)
    }
  }
}
