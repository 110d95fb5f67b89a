/*
 * Converts the JSON response of MobileSIMPukQuery into its nested Kotlin classes and back, with
 * one adapter object per level. Data delegates to MobileCustomerProduct, which reads a list of
 * Sim, each of which may carry one PinPukInfo. Each fromJson gathers fields into local nullables
 * in whatever order the JSON gives them and builds the result only after the object ends. Each
 * toJson writes the same fields in a fixed order. The obj() wrapper opens and closes the JSON
 * object around each nested call, so the inner adapters handle only field names and values.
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
import de.elnonix.flex.graphql.MobileSIMPukQuery

@Suppress("UNUSED_PARAMETER", "FunctionName")
object MobileSIMPukQuery_ResponseAdapter {
  object Data: Adapter<MobileSIMPukQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileSIMPukQuery.Data {
      var mobileCustomerProduct: MobileSIMPukQuery.MobileCustomerProduct? = null
      while (true) {
        // selectName yields the index of the next known field, so fields may arrive in any order;
        // any other result ends the loop, and a field that appears twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      // If the response lacks MobileCustomerProduct, the local stays null and the !! throws a
      // NullPointerException here.
      return MobileSIMPukQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileSIMPukQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  object MobileCustomerProduct: Adapter<MobileSIMPukQuery.MobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sims")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileSIMPukQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var sims: List<MobileSIMPukQuery.Sim>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() expects a JSON array and applies Sim to each element, so an empty array gives
          // an empty list, not null.
          2 -> sims = Sim.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      return MobileSIMPukQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        sims = sims!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileSIMPukQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sims")
      Sim.obj().list().toJson(writer, customScalarAdapters, value.sims)
    }
  }

  object Sim: Adapter<MobileSIMPukQuery.Sim> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "pinPukInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileSIMPukQuery.Sim {
      var __typename: String? = null
      var id: String? = null
      var pinPukInfo: MobileSIMPukQuery.PinPukInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null, and an omitted pinPukInfo also stays null, so this is
          // the only field of Sim that may be absent; __typename and id are still required by the
          // !! below.
          2 -> pinPukInfo = PinPukInfo.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      return MobileSIMPukQuery.Sim(
        __typename = __typename!!,
        id = id!!,
        pinPukInfo = pinPukInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileSIMPukQuery.Sim) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("pinPukInfo")
      // A null pinPukInfo is written as JSON null rather than left out, so the key is always
      // present in the output.
      PinPukInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pinPukInfo)
    }
  }

  object PinPukInfo: Adapter<MobileSIMPukQuery.PinPukInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "pin1", "puk1")

    /**
     * Example: {"puk1":"b","pin1":"a","__typename":"T"} makes selectName return 2, 1 and 0 before
     * the object ends, giving pin1 "a" and puk1 "b"; all three fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileSIMPukQuery.PinPukInfo {
      var __typename: String? = null
      var pin1: String? = null
      var puk1: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pin1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> puk1 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      return MobileSIMPukQuery.PinPukInfo(
        __typename = __typename!!,
        pin1 = pin1!!,
        puk1 = puk1!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileSIMPukQuery.PinPukInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pin1")
      StringAdapter.toJson(writer, customScalarAdapters, value.pin1)
      writer.name("puk1")
      StringAdapter.toJson(writer, customScalarAdapters, value.puk1)
    }
  }
}
