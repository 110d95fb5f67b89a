/*
 * Converts the JSON response of FNETTermInformationQuery into its Kotlin data classes and back
 * again. Data reads the single root key and passes it to FNETCustomerProduct, which reads
 * __typename, id and one termInformation object. That object is buffered, so TermInformation can
 * read __typename, rewind the reader and have the TermInformationFragment adapter parse the whole
 * object from its start. Writing follows the same nesting and key order, and the fragment's data
 * is written into the termInformation object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETTermInformationQuery
import de.elnonix.flex.graphql.fragment.TermInformationFragmentImpl_ResponseAdapter

public object FNETTermInformationQuery_ResponseAdapter {
  public object Data : Adapter<FNETTermInformationQuery.Data> {
    /**
     * The index of the key in this list is the value that selectName returns for it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTermInformationQuery.Data {
      // This stays null if the key is absent, and the !! in the return then throws a
      // NullPointerException.
      var _fNETCustomerProduct: FNETTermInformationQuery.FNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fNETCustomerProduct =
              FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FNETTermInformationQuery.Data(
        fnetCustomerProduct = _fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTermInformationQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.fnetCustomerProduct)
    }
  }

  public object FNETCustomerProduct : Adapter<FNETTermInformationQuery.FNETCustomerProduct> {
    /**
     * The order matters: selectName returns 0, 1 or 2 for these keys, and that picks the when
     * branch below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "termInformation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTermInformationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var termInformation: FNETTermInformationQuery.TermInformation? = null
      // For example, {"__typename":"P","id":"3","termInformation":{...}} fills each local once,
      // and the loop then breaks at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> termInformation =
              TermInformation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a missing key throws here.
      return FNETTermInformationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        termInformation = termInformation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTermInformationQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("termInformation")
      // The writer uses the same obj(true) wrapper as the reader, so the output has the shape that
      // fromJson expects.
      TermInformation.obj(true).toJson(writer,
          customScalarAdapters, value.termInformation)
    }
  }

  public object TermInformation : Adapter<FNETTermInformationQuery.TermInformation> {
    /**
     * Only __typename is read here; every other key is left to the fragment adapter, which reads
     * the object again after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETTermInformationQuery.TermInformation {
      var __typename: String? = null
      // The labeled break leaves the while loop rather than the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The rewind above depends on the buffered reader that obj(true) in FNETCustomerProduct
      // supplies.
      val termInformationFragment =
          TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.fromJson(reader,
          customScalarAdapters)
      return FNETTermInformationQuery.TermInformation(
        __typename = __typename!!,
        termInformationFragment = termInformationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETTermInformationQuery.TermInformation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // This call writes no field name and adds no obj() wrapper, so the fragment's fields sit
      // beside __typename in the same object.
      TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.toJson(writer,
          customScalarAdapters, value.termInformationFragment)
    }
  }
}
