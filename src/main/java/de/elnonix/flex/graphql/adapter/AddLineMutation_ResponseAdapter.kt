/*
 * Converts the JSON response of the add-line mutation to and from AddLineMutation.Data. Data reads
 * the single top-level key and passes its object to LineAddToCustomerProduct, wrapped with
 * obj(true) so that the object is buffered. LineAddToCustomerProduct first reads __typename and
 * id. It then rewinds and lets LineFragmentImpl_ResponseAdapter parse the same object into
 * lineFragment. toJson writes the two fields and then the fragment's fields, in that same order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

object AddLineMutation_ResponseAdapter {
  object Data: Adapter<AddLineMutation.Data> {
    /**
     * selectName returns the position of the matched key in this list, so the branch numbers in
     * the when below must follow this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "lineAddToCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLineMutation.Data {
      var lineAddToCustomerProduct: AddLineMutation.LineAddToCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets the rewind inside
          // LineAddToCustomerProduct.fromJson read it a second time.
          0 -> lineAddToCustomerProduct = LineAddToCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null here and the !! throws a
      // NullPointerException.
      return AddLineMutation.Data(
          lineAddToCustomerProduct = lineAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddLineMutation.Data) {
      writer.name("lineAddToCustomerProduct")
      LineAddToCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.lineAddToCustomerProduct)
    }
  }

  object LineAddToCustomerProduct: Adapter<AddLineMutation.LineAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLineMutation.LineAddToCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var lineFragment: LineFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment result is passed on as it is; unlike __typename and id, it gets no !! check.
      lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      return AddLineMutation.LineAddToCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        lineFragment = lineFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddLineMutation.LineAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields go into the same JSON object right after id, not under a key of
      // their own, matching how fromJson reads them from that object.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
    }
  }
}
