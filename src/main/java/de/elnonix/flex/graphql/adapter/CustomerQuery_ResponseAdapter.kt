/*
 * Converts the JSON response of CustomerQuery into its Kotlin model classes and back, with one
 * adapter object per nesting level. Data reads the "me" object through Me, which hands each nested
 * object to AdConsent, Identification, Details, Address or CustomerProductInfo. Each fromJson
 * collects values into nullable locals while walking the object's keys, then builds the model,
 * where `!!` throws if a required key never appeared. Identification, Details and Address are read
 * through buffered `obj(true)` wrappers so they can rewind and re-read the same object with a
 * fragment adapter. Each toJson writes keys in the same order and with the same wrappers that its
 * fromJson reads.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.fragment.CustomerAddressImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.CustomerDetailsImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.CustomerIdentificationImpl_ResponseAdapter
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.LineActivationStateInfo
import de.elnonix.flex.graphql.type.adapter.Consent_ResponseAdapter
import de.elnonix.flex.graphql.type.adapter.LineActivationStateInfo_ResponseAdapter

object CustomerQuery_ResponseAdapter {
  object Data : Adapter<CustomerQuery.Data> {
    /**
     * selectName returns the position of the current key in this list, and the `when` branches
     * below match on that position, so list order and branch numbers must stay in step.
     */
    private val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Data {
      var me: CustomerQuery.Me? = null

      // Any result other than a listed index breaks out, which ends the reading of this object's
      // keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // `me` is non-null in the model, so a response without a "me" key throws here instead of
      // producing Data.
      return CustomerQuery.Data(
        me = me!!
      )
    }

    /**
     * Only the key and its value are written here; the caller opens and closes the enclosing
     * object, the same way `Me.obj()` wraps the nested value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerQuery.Data) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * Reads the customer object: scalars go through StringAdapter directly, adConsent and
   * customerProductInfos are required, and the three fragment-backed sections are nullable
   * buffered objects.
   */
  object Me : Adapter<CustomerQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "adConsent", "identification", "details",
        "address", "customerProductInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Me {
      var __typename: String? = null
      var id: String? = null
      var adConsent: CustomerQuery.AdConsent? = null
      var identification: CustomerQuery.Identification? = null
      var details: CustomerQuery.Details? = null
      var address: CustomerQuery.Address? = null
      var customerProductInfos: List<CustomerQuery.CustomerProductInfo>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> adConsent = AdConsent.obj().fromJson(reader,
              customScalarAdapters)
          // `obj(true)` buffers the object so that Identification.fromJson can call
          // `reader.rewind()` and parse it a second time; `nullable()` turns a JSON null into a
          // null property.
          3 -> identification = Identification.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> details = Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> address = Address.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list is required in the constructor below, and its elements go through
          // CustomerProductInfo without `nullable()`.
          6 -> customerProductInfos =
              CustomerProductInfo.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, id, adConsent and customerProductInfos must have been present, while
      // identification, details and address stay null when their key was absent or null.
      return CustomerQuery.Me(
        __typename = __typename!!,
        id = id!!,
        adConsent = adConsent!!,
        identification = identification,
        details = details,
        address = address,
        customerProductInfos = customerProductInfos!!
      )
    }

    /**
     * Uses the same wrappers as fromJson, including the buffered `obj(true)` forms, so that an
     * object written here can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerQuery.Me) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("adConsent")
      AdConsent.obj().toJson(writer, customScalarAdapters, value.adConsent)

      writer.name("identification")
      Identification.obj(true).nullable().toJson(writer, customScalarAdapters, value.identification)

      writer.name("details")
      Details.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)

      writer.name("address")
      Address.obj(true).nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("customerProductInfos")
      CustomerProductInfo.obj().list().toJson(writer, customScalarAdapters, value.customerProductInfos)
    }
  }

  /**
   * Reads the consent object; both keys are required, and consent is decoded by the
   * Consent_ResponseAdapter type adapter instead of as a plain string.
   */
  object AdConsent : Adapter<CustomerQuery.AdConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.AdConsent {
      var __typename: String? = null
      var consent: Consent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> consent = Consent_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomerQuery.AdConsent(
        __typename = __typename!!,
        consent = consent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CustomerQuery.AdConsent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("consent")
      Consent_ResponseAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }

  /**
   * Reads only __typename, then rewinds to the start of the object and passes the whole object to
   * the CustomerIdentification fragment adapter, so the fragment sees every key again. The rewind
   * only works because Me reads this object through `obj(true)`, which buffers it; an unbuffered
   * stream could not be replayed.
   */
  object Identification : Adapter<CustomerQuery.Identification> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.Identification {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }

      }

      // Returns to the first key of the buffered object; without this step the fragment adapter
      // would start after the keys the loop already consumed.
      reader.rewind()
      val customerIdentification =
          CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.fromJson(reader, customScalarAdapters)

      return CustomerQuery.Identification(
        __typename = __typename!!,
        customerIdentification = customerIdentification
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CustomerQuery.Identification) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own keys into this same object after __typename, without a
      // wrapping name, which gives the flat shape that fromJson reads.
      CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.toJson(writer, customScalarAdapters,
          value.customerIdentification)
    }
  }

  /**
   * Uses the same two-pass read as Identification: it takes __typename, rewinds, and lets the
   * CustomerDetails fragment adapter parse the buffered object.
   */
  object Details : Adapter<CustomerQuery.Details> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.Details {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val customerDetails =
          CustomerDetailsImpl_ResponseAdapter.CustomerDetails.fromJson(reader, customScalarAdapters)

      return CustomerQuery.Details(
        __typename = __typename!!,
        customerDetails = customerDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CustomerQuery.Details) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment keys are written flat into this object, as for Identification.
      CustomerDetailsImpl_ResponseAdapter.CustomerDetails.toJson(writer, customScalarAdapters, value.customerDetails)
    }
  }

  /**
   * Uses the same two-pass read as Identification, delegating the rewound object to the
   * CustomerAddress fragment adapter, and relies on Me reading it through `obj(true)`.
   */
  object Address : Adapter<CustomerQuery.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.Address {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val customerAddress = CustomerAddressImpl_ResponseAdapter.CustomerAddress.fromJson(reader, customScalarAdapters)

      return CustomerQuery.Address(
        __typename = __typename!!,
        customerAddress = customerAddress
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CustomerQuery.Address) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CustomerAddressImpl_ResponseAdapter.CustomerAddress.toJson(writer, customScalarAdapters, value.customerAddress)
    }
  }

  /**
   * Reads one element of customerProductInfos. customLabel and lineActivationStateInfo may be
   * null, and the other five keys are required and throw through `!!` when absent.
   */
  object CustomerProductInfo : Adapter<CustomerQuery.CustomerProductInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "customLabel", "productId",
        "booked", "lineActivationStateInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.CustomerProductInfo {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var customLabel: String? = null
      var productId: String? = null
      var booked: String? = null
      var lineActivationStateInfo: LineActivationStateInfo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for the
          // neighbouring keys.
          3 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> booked = StringAdapter.fromJson(reader, customScalarAdapters)
          // Decoded by the LineActivationStateInfo type adapter, and wrapped so that a null value
          // stays null.
          6 -> lineActivationStateInfo = LineActivationStateInfo_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CustomerQuery.CustomerProductInfo(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        customLabel = customLabel,
        productId = productId!!,
        booked = booked!!,
        lineActivationStateInfo = lineActivationStateInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerQuery.CustomerProductInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)

      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)

      writer.name("booked")
      StringAdapter.toJson(writer, customScalarAdapters, value.booked)

      writer.name("lineActivationStateInfo")
      LineActivationStateInfo_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.lineActivationStateInfo)
    }
  }
}
