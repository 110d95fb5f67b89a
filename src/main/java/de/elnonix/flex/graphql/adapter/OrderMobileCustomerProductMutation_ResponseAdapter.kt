/*
 * Turns the JSON response of the mobile customer product order mutation into
 * OrderMobileCustomerProductMutation.Data and writes it back out. Data.fromJson reads the single
 * root field and hands its object to MobileCustomerProductOrder through obj(), which reads the
 * three string fields. toJson walks the same path in reverse. Both adapters are stateless objects,
 * and the only data they keep is their fixed RESPONSE_NAMES lists, whose indexes drive the when
 * branches.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.OrderMobileCustomerProductMutation

/**
 * Mobile Customer Product Order
 */
@StabilityInferred(parameters = 0)
public object OrderMobileCustomerProductMutation_ResponseAdapter {
  /**
   * Mobile Customer Product Order
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<OrderMobileCustomerProductMutation.Data> {
    /**
     * The key starts with a capital M and must equal the one toJson writes, or a written Data
     * could not be read back.
     */
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProductOrder")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderMobileCustomerProductMutation.Data {
      var mobileCustomerProductOrder: OrderMobileCustomerProductMutation.MobileCustomerProductOrder? =
          null

      while (true) {
        // Each listed key sets the variable again, so a repeated key keeps its last value; any
        // other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProductOrder =
              MobileCustomerProductOrder.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the root key leaves the variable null, and the !! throws a
      // NullPointerException instead of returning partial data.
      return OrderMobileCustomerProductMutation.Data(
        mobileCustomerProductOrder = mobileCustomerProductOrder!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderMobileCustomerProductMutation.Data,
    ) {
      writer.name("MobileCustomerProductOrder")
      MobileCustomerProductOrder.obj()
          .toJson(writer, customScalarAdapters, value.mobileCustomerProductOrder)
    }
  }

  @StabilityInferred(parameters = 0)
  public object MobileCustomerProductOrder :
      Adapter<OrderMobileCustomerProductMutation.MobileCustomerProductOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderMobileCustomerProductMutation.MobileCustomerProductOrder {
      var typename: String? = null
      var orderId: String? = null
      var state: String? = null

      while (true) {
        // Keys may come in any order: for {"state":"S","id":"1","__typename":"T"}, selectName
        // returns 2, 1 and 0, and all three variables are set before the loop ends.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderMobileCustomerProductMutation.MobileCustomerProductOrder(
        __typename = typename!!,
        id = orderId!!,
        state = state!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderMobileCustomerProductMutation.MobileCustomerProductOrder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
