/*
 * Converts the JSON response of MobileNumbersForObservationQuery to and from its Kotlin model.
 * Data reads MobileCustomerProduct, which reads __typename, id and an optional array of mobile
 * numbers, and MobileNumber parses each element. MobileNumber reads its own __typename and id,
 * rewinds the buffered element and lets the MobileNumberFragment adapter parse the same object, so
 * those fields feed both the outer model and the fragment. toJson writes each level back in the
 * same order and places the fragment's fields flat in the element object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileNumbersForObservationQuery
import de.elnonix.flex.graphql.fragment.MobileNumberFragmentImpl_ResponseAdapter

public object MobileNumbersForObservationQuery_ResponseAdapter {

  public object Data : Adapter<MobileNumbersForObservationQuery.Data> {
    /**
     * There is a single expected key, and its index 0 is the only branch that stores a value.
     */
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.Data {
      var mobileCustomerProduct: MobileNumbersForObservationQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without MobileCustomerProduct fails here through `!!`.
      return MobileNumbersForObservationQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileNumbersForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  public object MobileCustomerProduct : Adapter<MobileNumbersForObservationQuery.MobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "mobileNumbers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var mobileNumbers: List<MobileNumbersForObservationQuery.MobileNumber>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element for the rewind in MobileNumber.fromJson. The list as a
          // whole may be null, but its elements may not.
          2 -> mobileNumbers = MobileNumber.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename and id are required at this level, and mobileNumbers stays null when
      // absent.
      return MobileNumbersForObservationQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileNumbersForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mobileNumbers")
      MobileNumber.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }
  }

  public object MobileNumber : Adapter<MobileNumbersForObservationQuery.MobileNumber> {
    /**
     * The order sets the selectName indices: 0 for __typename and 1 for id.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.MobileNumber {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after the fields already consumed
      // and miss them. Rewinding relies on the buffered reader from obj(true).
      reader.rewind()
      val mobileNumberFragment = MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.fromJson(reader, customScalarAdapters)
      // __typename and id must both be present or `!!` throws, even though the fragment has
      // already parsed the object.
      return MobileNumbersForObservationQuery.MobileNumber(
        __typename = __typename!!,
        id = id!!,
        mobileNumberFragment = mobileNumberFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileNumbersForObservationQuery.MobileNumber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // After __typename and id are written, the fragment adapter adds its fields to the same
      // element object without an enclosing key.
      MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.toJson(writer, customScalarAdapters, value.mobileNumberFragment)
    }
  }
}
