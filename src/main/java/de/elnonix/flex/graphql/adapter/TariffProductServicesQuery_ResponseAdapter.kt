/*
 * Parses and writes the tariff product services query response, a list of product services whose
 * fields come from a shared fragment. Data hands each array element to TariffProductService. That
 * adapter reads __typename, rewinds the same JSON object and lets the fragment adapter read the
 * rest. This second pass over one object is why the element adapter is wrapped with obj(true)
 * rather than plain obj().
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

internal object TariffProductServicesQuery_ResponseAdapter {
  object Data : Adapter<TariffProductServicesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tariffProductServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffProductServicesQuery.Data {
      var tariffProductServices: List<TariffProductServicesQuery.TariffProductService>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element object so TariffProductService can rewind and read it
          // twice; list() handles the surrounding array.
          0 -> tariffProductServices = TariffProductService.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TariffProductServicesQuery.Data(
        tariffProductServices = tariffProductServices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery.Data) {
      writer.name("tariffProductServices")
      // Each element is written as one object holding __typename followed directly by the
      // fragment's fields.
      TariffProductService.obj(true).list().toJson(writer, customScalarAdapters, value.tariffProductServices)
    }
  }

  object TariffProductService : Adapter<TariffProductServicesQuery.TariffProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffProductServicesQuery.TariffProductService {
      var __typename: String? = null
      while(true) {
        // Only __typename is collected here; the fragment's fields are left for the second pass
        // after the rewind.
        val index = reader.selectName(RESPONSE_NAMES)
        if (index == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes !! throw NullPointerException; the fragment value gets no null
      // check here.
      return TariffProductServicesQuery.TariffProductService(
          __typename = __typename!!,
          productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery.TariffProductService) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no nested object.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }
}
