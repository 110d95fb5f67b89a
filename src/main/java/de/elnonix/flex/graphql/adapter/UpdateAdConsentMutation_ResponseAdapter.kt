/*
 * Converts the reply of the ad consent update mutation, which is nested three levels deep, between
 * JSON and Kotlin objects. Data holds customerMarketingConsentUpdate, which holds
 * marketingConsent, which holds consent. Each nested object is reached through obj(), which wraps
 * the inner adapter in beginObject and endObject. consent itself goes through
 * Consent_ResponseAdapter without obj(), so it is read as a value rather than as an object. Every
 * field here is required, so each fromJson throws on a missing key through `!!`. toJson writes
 * names in list order and expects the caller to have opened the outer object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.adapter.Consent_ResponseAdapter

object UpdateAdConsentMutation_ResponseAdapter {
  object Data : Adapter<UpdateAdConsentMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("customerMarketingConsentUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAdConsentMutation.Data {
      var customerMarketingConsentUpdate: UpdateAdConsentMutation.CustomerMarketingConsentUpdate? =
          null
      // Any selectName result other than 0 ends the loop. A repeated key overwrites the earlier
      // value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerMarketingConsentUpdate = CustomerMarketingConsentUpdate.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing customerMarketingConsentUpdate leaves the local null, and the `!!` throws.
      return UpdateAdConsentMutation.Data(
        customerMarketingConsentUpdate = customerMarketingConsentUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateAdConsentMutation.Data
    ) {
      writer.name("customerMarketingConsentUpdate")
      CustomerMarketingConsentUpdate.obj().toJson(writer, customScalarAdapters,
          value.customerMarketingConsentUpdate)
    }
  }

  object CustomerMarketingConsentUpdate :
      Adapter<UpdateAdConsentMutation.CustomerMarketingConsentUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "marketingConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAdConsentMutation.CustomerMarketingConsentUpdate {
      var __typename: String? = null
      var id: String? = null
      var marketingConsent: UpdateAdConsentMutation.MarketingConsent? = null
      // Example: keys __typename, id and marketingConsent select 0, 1 and 2. marketingConsent
      // recurses into the MarketingConsent adapter before the loop continues with the next key.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the whole nested object, so the reader is back at this object's next
          // key afterward.
          2 -> marketingConsent = MarketingConsent.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the terminate replies, this one has no optional field, so all three values are
      // forced with `!!`.
      return UpdateAdConsentMutation.CustomerMarketingConsentUpdate(
        __typename = __typename!!,
        id = id!!,
        marketingConsent = marketingConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateAdConsentMutation.CustomerMarketingConsentUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("marketingConsent")
      MarketingConsent.obj().toJson(writer, customScalarAdapters, value.marketingConsent)
    }
  }

  object MarketingConsent : Adapter<UpdateAdConsentMutation.MarketingConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAdConsentMutation.MarketingConsent {
      var __typename: String? = null
      var consent: Consent? = null
      // If consent is absent, it stays null and consent!! throws, even when __typename was read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Consent_ResponseAdapter is shared with the variables adapter, so reading here and
          // writing there use the same encoding for Consent.
          1 -> consent = Consent_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UpdateAdConsentMutation.MarketingConsent(
        __typename = __typename!!,
        consent = consent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateAdConsentMutation.MarketingConsent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("consent")
      // Written last, matching the order of RESPONSE_NAMES.
      Consent_ResponseAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
