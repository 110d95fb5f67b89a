/*
 * Converts the JSON response of MNPInfosForObservationQuery to and from its Kotlin model. Data
 * reads the single MobileCustomerProduct object, which reads __typename, id and an optional
 * mobileNumbers array whose elements go to MobileNumber. MobileNumber reads its own fields and
 * then reads MNPInfosFragment from the same object a second time, but only when __typename is
 * MNPImportCustomerProductService; otherwise the fragment is null. Writing follows the same
 * nesting and emits the fragment's fields inside the MobileNumber object only when the fragment is
 * present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.MNPInfosForObservationQuery
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter

object MNPInfosForObservationQuery_ResponseAdapter {
  object Data : Adapter<MNPInfosForObservationQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "MobileCustomerProduct"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.Data {
      var mobileCustomerProduct: MNPInfosForObservationQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is unbuffered here because MobileCustomerProduct never rewinds. Only the
          // MobileNumber elements, which do rewind, are read with obj(true).
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing MobileCustomerProduct field makes !! throw NullPointerException.
      return MNPInfosForObservationQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  object MobileCustomerProduct : Adapter<MNPInfosForObservationQuery.MobileCustomerProduct> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "mobileNumbers"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var mobileNumbers: List<MNPInfosForObservationQuery.MobileNumber>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null and turns it into a null list. An absent field also
          // leaves mobileNumbers null, whereas __typename and id are required by !! below.
          2 -> mobileNumbers = MobileNumber.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MNPInfosForObservationQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mobileNumbers")
      // Writes JSON null when mobileNumbers is null, and otherwise an array of MobileNumber
      // objects.
      MobileNumber.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }
  }

  object MobileNumber : Adapter<MNPInfosForObservationQuery.MobileNumber> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.MobileNumber {
      var __typename: String? = null
      var id: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with the message below if no __typename was read, because the
      // type check that follows needs it.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is only read when the object's typename matches its type condition
      val mNPInfosFragment = if (possibleTypes("MNPImportCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // This goes back to the start of the buffered object, so the fragment adapter sees every
        // field again.
        reader.rewind()
        MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader, customScalarAdapters)
      } else null

      return  MNPInfosForObservationQuery.MobileNumber(
        __typename = __typename,
        id = id!!,
        mNPInfosFragment = mNPInfosFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.MobileNumber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written inline after id, without a name of their own. Nothing is
      // added when the fragment is null.
      if (value.mNPInfosFragment != null) {
        MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.toJson(writer, customScalarAdapters, value.mNPInfosFragment)
      }
    }
  }
}
