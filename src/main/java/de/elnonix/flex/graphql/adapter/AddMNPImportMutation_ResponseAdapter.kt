/*
 * Converts the response of the MNP-import mutation between JSON and AddMNPImportMutation.Data.
 * Data looks for the key mnpImportAddToCustomerProduct and hands its object to
 * MnpImportAddToCustomerProduct, which reads only __typename and id into the result. No fragment
 * is involved, so the nested object is wrapped with plain obj(), without buffering, and nothing is
 * read twice.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddMNPImportMutation

object AddMNPImportMutation_ResponseAdapter {
  object Data: Adapter<AddMNPImportMutation.Data> {
    /**
     * The index of a key in this list is the number selectName returns, which the when branch
     * below relies on.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "mnpImportAddToCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMNPImportMutation.Data {
      var mnpImportAddToCustomerProduct: AddMNPImportMutation.MnpImportAddToCustomerProduct? = null
      // Any selectName result other than 0 ends the loop; this is how reading stops at the end of
      // the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because the nested adapter reads each field once and never
          // rewinds.
          0 -> mnpImportAddToCustomerProduct = MnpImportAddToCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without this key leaves the variable null, and the !! then throws a
      // NullPointerException.
      return AddMNPImportMutation.Data(
          mnpImportAddToCustomerProduct = mnpImportAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMNPImportMutation.Data) {
      writer.name("mnpImportAddToCustomerProduct")
      MnpImportAddToCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mnpImportAddToCustomerProduct)
    }
  }

  object MnpImportAddToCustomerProduct: Adapter<AddMNPImportMutation.MnpImportAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMNPImportMutation.MnpImportAddToCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a missing __typename or id makes its !! throw. The keys may
      // arrive in either order, since the loop assigns each one by its index.
      return AddMNPImportMutation.MnpImportAddToCustomerProduct(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMNPImportMutation.MnpImportAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
