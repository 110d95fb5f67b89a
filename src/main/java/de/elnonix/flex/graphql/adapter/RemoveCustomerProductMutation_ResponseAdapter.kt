/*
 * Parses and writes the response of the remove-customer-product mutation, which carries one string
 * result. fromJson scans keys until selectName stops matching RESPONSE_NAMES, and it requires that
 * the string was found. toJson writes the string back under the same key.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.RemoveCustomerProductMutation

object RemoveCustomerProductMutation_ResponseAdapter {
  object Data : Adapter<RemoveCustomerProductMutation.Data> {
    /**
     * The JSON key keeps its upper-case FNET spelling while the Kotlin property is
     * fnetCustomerProductRemove. selectName matches the exact string, so this key and the one in
     * toJson must stay identical to the response field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProductRemove")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCustomerProductMutation.Data {
      var fnetCustomerProductRemove: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fnetCustomerProductRemove = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveCustomerProductMutation.Data(
        fnetCustomerProductRemove = fnetCustomerProductRemove!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveCustomerProductMutation.Data,
    ) {
      writer.name("FNETCustomerProductRemove")
      StringAdapter.toJson(writer, customScalarAdapters, value.fnetCustomerProductRemove)
    }
  }
}
