/*
 * Converts the JSON response of MobileTermInformationQuery into Kotlin objects and back again.
 * Data reads one field and hands it to MobileCustomerProduct. MobileCustomerProduct reads
 * __typename, id and termInformation, and passes the last one to TermInformation. TermInformation
 * reads __typename, rewinds the reader and lets TermInformationFragmentImpl_ResponseAdapter read
 * the same object again as a fragment. The obj(true) wrapping one level up provides the buffering
 * that this rewind needs. Each toJson writes the same field names in the same order that fromJson
 * reads them.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileTermInformationQuery
import de.elnonix.flex.graphql.fragment.TermInformationFragmentImpl_ResponseAdapter

object MobileTermInformationQuery_ResponseAdapter {
  // Object types

  object Data : Adapter<MobileTermInformationQuery.Data> {
    /**
     * This is the only name Data accepts. selectName returns index 0 for it, and any other result
     * ends the loop.
     */
    private val possibleTypes = listOf(
        "MobileCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTermInformationQuery.Data {
      var mobileCustomerProduct: MobileTermInformationQuery.MobileCustomerProduct? = null

      while(true) {
        when(reader.selectName(possibleTypes)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the JSON never contained MobileCustomerProduct, the variable is still null and !!
      // throws instead of building an incomplete Data.
      return MobileTermInformationQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTermInformationQuery.Data) {
      // Only the field name is written here. The obj() wrapper opens and closes the nested object
      // around what MobileCustomerProduct.toJson writes.
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  object MobileCustomerProduct : Adapter<MobileTermInformationQuery.MobileCustomerProduct> {
    /**
     * A name's position in this list is the index selectName returns and the when branches below
     * match. Reordering the list means renumbering those branches.
     */
    private val responseNames = listOf(
        "__typename",
        "id",
        "termInformation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTermInformationQuery.MobileCustomerProduct {
      var typeName: String? = null
      var productId: String? = null
      var termInformation: MobileTermInformationQuery.TermInformation? = null

      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole termInformation object before TermInformation reads it,
          // which lets TermInformation.fromJson rewind and read it twice.
          2 -> termInformation = TermInformation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, so if any one is absent from the JSON its !! throws.
      return MobileTermInformationQuery.MobileCustomerProduct(
        __typename = typeName!!,
        id = productId!!,
        termInformation = termInformation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTermInformationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("termInformation")
      TermInformation.obj(true).toJson(writer, customScalarAdapters, value.termInformation)
    }
  }

  object TermInformation : Adapter<MobileTermInformationQuery.TermInformation> {
    private val responseNames = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTermInformationQuery.TermInformation {
      var typeName: String? = null

      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Begin inline fragment parsing

      reader.rewind();
      // The loop left the reader past __typename. The rewind above moves it back to the start of
      // the object, so the fragment adapter sees every field, __typename included.
      val termInformationFragment = TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.fromJson(reader, customScalarAdapters)
      // End inline fragment parsing

      return MobileTermInformationQuery.TermInformation(
        __typename = typeName!!,
        termInformationFragment = termInformationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTermInformationQuery.TermInformation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the same object right after __typename, so
      // they appear at this level and not under a separate key.
      TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.toJson(writer, customScalarAdapters, value.termInformationFragment)
    }
  }
}
