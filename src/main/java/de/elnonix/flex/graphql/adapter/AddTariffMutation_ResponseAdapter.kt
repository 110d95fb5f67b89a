/*
 * Reads the JSON response of AddTariffMutation into AddTariffMutation.Data and writes it back.
 * Data reads the tariffAddToCustomerProduct key and passes its object to
 * TariffAddToCustomerProduct, which collects only __typename and id. Unlike the SIM and SEPA
 * adapters, this one has no fragment. So no rewind takes place, and the nested object is wrapped
 * with an unbuffered obj().
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddTariffMutation

internal object AddTariffMutation_ResponseAdapter {
  public object Data : Adapter<AddTariffMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tariffAddToCustomerProduct")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTariffMutation.Data {
      var _tariffAddToCustomerProduct: AddTariffMutation.TariffAddToCustomerProduct? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() adds the object's begin and end around the nested adapter. Buffering is not
          // requested because the nested adapter reads the fields only once, front to back.
          0 -> _tariffAddToCustomerProduct =
              de.elnonix.flex.graphql.adapter.AddTariffMutation_ResponseAdapter.TariffAddToCustomerProduct.obj(
              ).fromJson(reader, customScalarAdapters) as AddTariffMutation.TariffAddToCustomerProduct
          else -> break
        }
      }
      return AddTariffMutation.Data(
        tariffAddToCustomerProduct = _tariffAddToCustomerProduct!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddTariffMutation.Data,
    ) {
      writer.name("tariffAddToCustomerProduct")
      de.elnonix.flex.graphql.adapter.AddTariffMutation_ResponseAdapter.TariffAddToCustomerProduct.obj(
          ).toJson(writer, customScalarAdapters, value.tariffAddToCustomerProduct)
    }
  }

  public object TariffAddToCustomerProduct : Adapter<AddTariffMutation.TariffAddToCustomerProduct>
      {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTariffMutation.TariffAddToCustomerProduct {
      var __typename: String? = null
      var id: String? = null

      // selectName yields 0 for __typename and 1 for id, in whatever order they arrive; any other
      // result ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking __typename or id makes the !! throw a NullPointerException instead of
      // building a partial object.
      return AddTariffMutation.TariffAddToCustomerProduct(
        __typename = __typename!!,
        id = id!!
      )
    }

    /**
     * Writes __typename before id, using the same keys that fromJson reads, so this adapter can
     * read back an object it has written.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddTariffMutation.TariffAddToCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
