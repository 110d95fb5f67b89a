/*
 * Converts the JSON response of MobileTariffsForObservationQuery into Kotlin classes and back:
 * Data holds one MobileCustomerProduct, which holds a list of Tariff. Each Tariff combines its own
 * __typename and id with a TariffFragment read from the same JSON object. Because that object is
 * parsed twice, the tariff objects are read through a buffered reader that can be rewound. Fields
 * may arrive in any order. Every field read here is required, and a missing one throws at the !!
 * when the object is built.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileTariffsForObservationQuery
import de.elnonix.flex.graphql.fragment.TariffFragmentImpl_ResponseAdapter

@Suppress("UNUSED_PARAMETER", "FunctionName")
object MobileTariffsForObservationQuery_ResponseAdapter {
  object Data: Adapter<MobileTariffsForObservationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTariffsForObservationQuery.Data {
      var mobileCustomerProduct: MobileTariffsForObservationQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      // MobileCustomerProduct is required; if the response lacks it, the !! throws a
      // NullPointerException.
      return MobileTariffsForObservationQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileTariffsForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  object MobileCustomerProduct: Adapter<MobileTariffsForObservationQuery.MobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "tariffs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTariffsForObservationQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var tariffs: List<MobileTariffsForObservationQuery.Tariff>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each tariff object before Tariff.fromJson runs. Tariff rewinds the
          // reader to parse the object a second time, so this read depends on that buffering.
          2 -> tariffs = Tariff.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      return MobileTariffsForObservationQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        tariffs = tariffs!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileTariffsForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tariffs")
      Tariff.obj(true).list().toJson(writer, customScalarAdapters, value.tariffs)
    }
  }

  object Tariff: Adapter<MobileTariffsForObservationQuery.Tariff> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTariffsForObservationQuery.Tariff {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        // Only __typename and id are picked out on this first pass; the object's other keys are
        // not assigned here.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Called directly rather than through obj(), so no new JSON object is opened, and after the
      // rewind the reader is still positioned inside the current tariff object.
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.fromJson(reader, customScalarAdapters)
      return MobileTariffsForObservationQuery.Tariff(
          __typename = __typename!!,
          id = id!!,
          tariffFragment = tariffFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileTariffsForObservationQuery.Tariff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No writer.name precedes this call, so the fragment's output goes into the same JSON object
      // as __typename and id rather than a nested one.
      TariffFragmentImpl_ResponseAdapter.TariffFragment.toJson(writer, customScalarAdapters, value.tariffFragment)
    }
  }
}
