/*
 * Converts the JSON response of FNETTariffsForObservationQuery into its Kotlin data classes and
 * back again. Data reads the single root key and passes that object to FNETCustomerProduct.
 * FNETCustomerProduct reads __typename, id and a tariffs array, and hands each element of the
 * array to Tariff. Each tariff element is buffered, so Tariff can pick out its own two keys,
 * rewind the reader and let the TariffFragment adapter parse the same object again. Writing
 * follows the same nesting and key order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETTariffsForObservationQuery
import de.elnonix.flex.graphql.fragment.TariffFragmentImpl_ResponseAdapter

public object FNETTariffsForObservationQuery_ResponseAdapter {
  public object Data : Adapter<FNETTariffsForObservationQuery.Data> {
    /**
     * The position of a key in this list is the index that selectName returns, so the when
     * branches below depend on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTariffsForObservationQuery.Data {
      // This stays null if the key never appears, and the !! in the return then throws a
      // NullPointerException.
      var _FNETCustomerProduct: FNETTariffsForObservationQuery.FNETCustomerProduct? = null
      while (true) {
        // Each pass consumes one key; any result other than 0 ends the loop, and that is how the
        // end of the object is reached.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it reads the start and end of a JSON object
          // around the fields.
          0 -> _FNETCustomerProduct =
              FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FNETTariffsForObservationQuery.Data(
        fnetCustomerProduct = _FNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTariffsForObservationQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.fnetCustomerProduct)
    }
  }

  public object FNETCustomerProduct : Adapter<FNETTariffsForObservationQuery.FNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "tariffs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTariffsForObservationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var tariffs: List<FNETTariffsForObservationQuery.Tariff>? = null
      // For example, {"__typename":"X","id":"7","tariffs":[]} makes selectName yield 0, 1 and 2 in
      // turn, which fills all three locals; the loop then breaks and tariffs is an empty list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() expects a JSON array, and obj(true) buffers each element so that
          // Tariff.fromJson can rewind it.
          2 -> tariffs =
              Tariff.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required, so a response that lacks one fails here instead of producing
      // a partial object.
      return FNETTariffsForObservationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        tariffs = tariffs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTariffsForObservationQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("tariffs")
      // The same obj(true).list() chain as in fromJson keeps the written shape an array of
      // objects, which the reader expects.
      Tariff.obj(true).list().toJson(writer,
          customScalarAdapters, value.tariffs)
    }
  }

  public object Tariff : Adapter<FNETTariffsForObservationQuery.Tariff> {
    /**
     * Only the keys this adapter keeps itself; every other key of a tariff is left to the fragment
     * adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTariffsForObservationQuery.Tariff {
      var __typename: String? = null
      var id: String? = null
      // The label makes the break leave the while loop rather than the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The rewind above depends on the buffered reader that obj(true) in FNETCustomerProduct
      // supplies for each element.
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.fromJson(reader,
          customScalarAdapters)
      return FNETTariffsForObservationQuery.Tariff(
        __typename = __typename!!,
        id = id!!,
        tariffFragment = tariffFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTariffsForObservationQuery.Tariff,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // This call writes no field name and adds no obj() wrapper, so the fragment data goes in at
      // the level of the current tariff object.
      TariffFragmentImpl_ResponseAdapter.TariffFragment.toJson(writer, customScalarAdapters,
          value.tariffFragment)
    }
  }
}
