/*
 * Converts the JSON response of OrderFNETCustomerProductMutation into Kotlin objects and back
 * again. Data reads a single field and hands it to FNETCustomerProductOrder.
 * FNETCustomerProductOrder reads three string fields, __typename, id and state. Neither adapter
 * has a fragment or a rewind, so a single pass over the JSON is enough. toJson writes the same
 * names in the same order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.OrderFNETCustomerProductMutation

object OrderFNETCustomerProductMutation_ResponseAdapter {
  // Object types

  object Data : Adapter<OrderFNETCustomerProductMutation.Data> {
    /**
     * This is the only name Data accepts. selectName yields 0 for it, and any other result stops
     * the loop.
     */
    private val possibleTypes = listOf(
        "FNETCustomerProductOrder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderFNETCustomerProductMutation.Data {
      var fnetCustomerProductOrder: OrderFNETCustomerProductMutation.FNETCustomerProductOrder? = null

      while(true) {
        when(reader.selectName(possibleTypes)) {
          0 -> fnetCustomerProductOrder = FNETCustomerProductOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If FNETCustomerProductOrder was absent from the response, the variable stays null and !!
      // throws.
      return OrderFNETCustomerProductMutation.Data(
        fnetCustomerProductOrder = fnetCustomerProductOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderFNETCustomerProductMutation.Data) {
      writer.name("FNETCustomerProductOrder")
      FNETCustomerProductOrder.obj().toJson(writer, customScalarAdapters, value.fnetCustomerProductOrder)
    }
  }

  object FNETCustomerProductOrder :
      Adapter<OrderFNETCustomerProductMutation.FNETCustomerProductOrder> {
    /**
     * Each position in this list is the index matched by a when branch below, for example 2 for
     * state. Adding or reordering names means updating those branches.
     */
    private val responseNames = listOf(
        "__typename",
        "id",
        "state"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderFNETCustomerProductMutation.FNETCustomerProductOrder {
      var typeName: String? = null
      var productId: String? = null
      var state: String? = null

      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three strings are required, so if any is missing, for example state, its !! throws
      // instead of returning a partial order.
      return OrderFNETCustomerProductMutation.FNETCustomerProductOrder(
        __typename = typeName!!,
        id = productId!!,
        state = state!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderFNETCustomerProductMutation.FNETCustomerProductOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // state is written as a plain string, in the same way fromJson read it.
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
