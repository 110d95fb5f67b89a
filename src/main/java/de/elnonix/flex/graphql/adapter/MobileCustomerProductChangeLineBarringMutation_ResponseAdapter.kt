/*
 * Converts the JSON response of the line-barring mutation to and from Kotlin objects. Data reads
 * the single top-level field and hands the nested object to the
 * MobileCustomerProductChangeLineBarring adapter, wrapped by obj() so that the object's braces are
 * read and written around it. Each fromJson first collects fields into nullable locals, in
 * whatever order they arrive, and only then builds the result, throwing a NullPointerException
 * when a required field was absent.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileCustomerProductChangeLineBarringMutation

object MobileCustomerProductChangeLineBarringMutation_ResponseAdapter {

  /**
   * @see [MobileCustomerProductChangeLineBarringMutation.Data]
   */
  object Data : Adapter<MobileCustomerProductChangeLineBarringMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductChangeLineBarringMutation.Data {
      var mobileCustomerProductChangeLineBarring: MobileCustomerProductChangeLineBarringMutation.MobileCustomerProductChangeLineBarring? = null
      while (true) {
        // selectName gives the index of the next key in RESPONSE_NAMES; any other result ends the
        // scan, so 0 here can only mean the first and only entry.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProductChangeLineBarring = MobileCustomerProductChangeLineBarring.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without this field throw instead of producing a Data with no child
      // object.
      return MobileCustomerProductChangeLineBarringMutation.Data(
        mobileCustomerProductChangeLineBarring = mobileCustomerProductChangeLineBarring!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductChangeLineBarringMutation.Data) {
      // Writes only the name/value pair; the caller opens and closes the surrounding object.
      writer.name("MobileCustomerProductChangeLineBarring")
      MobileCustomerProductChangeLineBarring.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProductChangeLineBarring)
    }

    /**
     * The position of each name is the index that the when in fromJson matches on, so this list
     * and the branches must stay aligned.
     */
    private val RESPONSE_NAMES = listOf(
      "MobileCustomerProductChangeLineBarring"
    )
  }

  /**
   * @see [MobileCustomerProductChangeLineBarringMutation.MobileCustomerProductChangeLineBarring]
   */
  object MobileCustomerProductChangeLineBarring : Adapter<MobileCustomerProductChangeLineBarringMutation.MobileCustomerProductChangeLineBarring> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductChangeLineBarringMutation.MobileCustomerProductChangeLineBarring {
      var __typename: String? = null
      var id: String? = null
      var hasBarredLine: Boolean? = null
      while (true) {
        // Indices follow RESPONSE_NAMES below: for example, a key "id" yields 1 and is read as a
        // string, and "hasBarredLine" yields 2 and is read as a boolean.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: if, for example, hasBarredLine never appeared, its local is
      // still null and the !! throws.
      return MobileCustomerProductChangeLineBarringMutation.MobileCustomerProductChangeLineBarring(
        __typename = __typename!!,
        id = id!!,
        hasBarredLine = hasBarredLine!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductChangeLineBarringMutation.MobileCustomerProductChangeLineBarring) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)

    }

    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
      "hasBarredLine"
    )
  }
}
