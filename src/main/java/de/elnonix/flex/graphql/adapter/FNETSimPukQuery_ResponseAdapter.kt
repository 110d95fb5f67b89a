/*
 * Parses and writes the JSON response of FNETSimPukQuery. Data holds one FNETCustomerProduct,
 * which holds a list of Line objects, and each line may carry data read through the
 * OnSIMCustomerProductService inline fragment, ending in an optional PinPukInfo with pin1 and
 * puk1. Each fromJson reads fields by the index selectName returns until an index outside its
 * RESPONSE_NAMES comes back, then builds the model and throws on missing required fields. Line
 * reads its common fields first, then decides from __typename whether to rewind and read the same
 * object again for the fragment, which is why lines are parsed with buffered obj(true).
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
import de.elnonix.flex.graphql.FNETSimPukQuery

object FNETSimPukQuery_ResponseAdapter {
  object Data : Adapter<FNETSimPukQuery.Data> {
    private val RESPONSE_NAMES = listOf(
      "FNETCustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETSimPukQuery.Data {
      var fNETCustomerProduct: FNETSimPukQuery.FNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here, since only the Line objects further down are read
          // twice.
          0 -> fNETCustomerProduct = FNETCustomerProduct.obj(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FNETSimPukQuery.Data(
        customerProduct = fNETCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FNETSimPukQuery.Data) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.customerProduct)
    }
  }

  object FNETCustomerProduct : Adapter<FNETSimPukQuery.FNETCustomerProduct> {
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
      "lines",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETSimPukQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var lines: List<FNETSimPukQuery.Line>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered through obj(true) because Line.fromJson rewinds it; list()
          // maps the JSON array to a List, and an empty array gives an empty list.
          2 -> lines = Line.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: lines must be present, even if empty, or the !! throws.
      return FNETSimPukQuery.FNETCustomerProduct(
        __typename!!,
        id!!,
        lines!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FNETSimPukQuery.FNETCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lines")
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  object Line : Adapter<FNETSimPukQuery.Line> {
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETSimPukQuery.Line {
      var __typename: String? = null
      var id: String? = null
      // onSIMCustomerProductService has no entry in RESPONSE_NAMES; it is never set in the loop,
      // only by the type check after it.
      var onSIMCustomerProductService: FNETSimPukQuery.OnSIMCustomerProductService? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be known before the type check; check throws IllegalStateException with
      // this message if it was absent, and it smart-casts the value to non-null for the
      // constructor.
      check (__typename != null) {
        "__typename was not found"
      }
      // The fragment is read only when possibleTypes matches __typename; for example, a line with
      // __typename SIMCustomerProductService gets the fragment, while any other type string leaves
      // it null.
      if (possibleTypes("SIMCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        // The inline fragment is read from the same object again
        reader.rewind()
        onSIMCustomerProductService = OnSIMCustomerProductService.fromJson(reader, customScalarAdapters)
      }
      // __typename needs no !! here because the check above already proved it non-null, while id
      // is still asserted.
      return FNETSimPukQuery.Line(
        __typename,
        id!!,
        onSIMCustomerProductService
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FNETSimPukQuery.Line) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written only when present and with no name before them, so
      // pinPukInfo lands in the same object as __typename and id.
      if (value.onSIMCustomerProductService != null) {
        OnSIMCustomerProductService.toJson(writer, customScalarAdapters, value.onSIMCustomerProductService)
      }
    }
  }

  object OnSIMCustomerProductService : Adapter<FNETSimPukQuery.OnSIMCustomerProductService> {
    private val RESPONSE_NAMES = listOf(
      "pinPukInfo",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETSimPukQuery.OnSIMCustomerProductService {
      var pinPukInfo: FNETSimPukQuery.PinPukInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pinPukInfo may be null in JSON; nullable() turns that into a null field, and
          // unbuffered obj() is enough because PinPukInfo never rewinds.
          0 -> pinPukInfo = PinPukInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FNETSimPukQuery.OnSIMCustomerProductService(
        pinPukInfo = pinPukInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FNETSimPukQuery.OnSIMCustomerProductService) {
      writer.name("pinPukInfo")
      PinPukInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pinPukInfo)
    }
  }

  object PinPukInfo : Adapter<FNETSimPukQuery.PinPukInfo> {
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "pin1",
      "puk1",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETSimPukQuery.PinPukInfo {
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
      // pin1 and puk1 are both required, so a PinPukInfo object lacking either throws
      // NullPointerException, while a null or missing pinPukInfo as a whole is allowed.
      return FNETSimPukQuery.PinPukInfo(
        __typename!!,
        pin1!!,
        puk1!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FNETSimPukQuery.PinPukInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pin1")
      StringAdapter.toJson(writer, customScalarAdapters, value.pin1)
      writer.name("puk1")
      StringAdapter.toJson(writer, customScalarAdapters, value.puk1)
    }
  }
}
