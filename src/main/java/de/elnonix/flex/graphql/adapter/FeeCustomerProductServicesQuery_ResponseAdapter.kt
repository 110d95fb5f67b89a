/*
 * Converts the JSON response of FeeCustomerProductServicesQuery into its Kotlin model and back.
 * Parsing runs top-down: Data reads the FNETCustomerProduct object, whose adapter reads
 * __typename, id and a fees array, and each array element is handed to Fee. Each fromJson collects
 * fields into nullable locals while the reader offers known names, then builds the model. Field
 * order in the JSON therefore does not matter, but every listed field must have appeared.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.FeeCustomerProductServicesQuery

object FeeCustomerProductServicesQuery_ResponseAdapter {
  object Data : Adapter<FeeCustomerProductServicesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeeCustomerProductServicesQuery.Data {
      var _fnetCustomerProduct_1:
          FeeCustomerProductServicesQuery.FNETCustomerProduct? = null
      // selectName maps the next field name to its index in RESPONSE_NAMES; any other result ends
      // the loop, which happens once the object has no further matching names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the surrounding JSON object is opened and closed
          // around its fields.
          0 -> _fnetCustomerProduct_1 =
              FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If FNETCustomerProduct never appeared, the !! throws NullPointerException instead of
      // building a partial Data.
      return FeeCustomerProductServicesQuery.Data(
        fnetCustomerProduct = _fnetCustomerProduct_1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeeCustomerProductServicesQuery.Data
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.fnetCustomerProduct)
    }

    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * requires renumbering the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")
  }

  object FNETCustomerProduct : Adapter<FeeCustomerProductServicesQuery.FNETCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeeCustomerProductServicesQuery.FNETCustomerProduct {
      var _typename_1: String? = null
      var _id_2: String? = null
      var _fees_3: List<FeeCustomerProductServicesQuery.Fee>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id_2 = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() over obj() reads a JSON array of objects and produces one Fee per element; an
          // empty array yields an empty list, which still passes the non-null check below.
          2 -> _fees_3 = Fee.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeeCustomerProductServicesQuery.FNETCustomerProduct(
        __typename = _typename_1!!,
        id = _id_2!!,
        fees = _fees_3!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeeCustomerProductServicesQuery.FNETCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fees")
      // Writes fees back as an array of objects, mirroring how fromJson reads it.
      Fee.obj().list().toJson(writer, customScalarAdapters, value.fees)
    }

    /**
     * Example: a field named "fees" selects index 2, routing it to the Fee list branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "fees")
  }

  object Fee : Adapter<FeeCustomerProductServicesQuery.Fee> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeeCustomerProductServicesQuery.Fee {
      var _typename_1: String? = null
      var _id_2: String? = null
      var _productServiceId_3: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id_2 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _productServiceId_3 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three Fee fields are required; a response element missing productServiceId fails here
      // with NullPointerException.
      return FeeCustomerProductServicesQuery.Fee(
        __typename = _typename_1!!,
        id = _id_2!!,
        productServiceId = _productServiceId_3!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeeCustomerProductServicesQuery.Fee
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "productServiceId")
  }
}
