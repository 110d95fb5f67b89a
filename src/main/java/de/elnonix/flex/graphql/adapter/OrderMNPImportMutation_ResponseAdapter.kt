/*
 * Converts the MNP import mutation's JSON response to and from OrderMNPImportMutation models. Data
 * reads "mnpImportOrder" and delegates it to MnpImportOrder. MnpImportOrder maps three plain
 * string fields with no fragments or type checks. As a result, the nested object is read once and
 * needs no rewind.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.OrderMNPImportMutation

public object OrderMNPImportMutation_ResponseAdapter {
  public object Data : Adapter<OrderMNPImportMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mnpImportOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderMNPImportMutation.Data {
      var _mnpImportOrder: OrderMNPImportMutation.MnpImportOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here because MnpImportOrder reads each field only
          // once.
          0 -> _mnpImportOrder = MnpImportOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OrderMNPImportMutation.Data(
        mnpImportOrder = _mnpImportOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderMNPImportMutation.Data) {
      writer.name("mnpImportOrder")
      MnpImportOrder.obj().toJson(writer, customScalarAdapters, value.mnpImportOrder)
    }
  }

  public object MnpImportOrder : Adapter<OrderMNPImportMutation.MnpImportOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderMNPImportMutation.MnpImportOrder {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null

      while (true) {
        // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES. Fields may arrive in any order,
        // for example state before id, and each one lands in its own variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required: if any one is missing, its variable stays null and the !!
      // throws NullPointerException.
      return OrderMNPImportMutation.MnpImportOrder(
        __typename = __typename!!,
        id = id!!,
        state = state!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderMNPImportMutation.MnpImportOrder) {
      // Fields are written in the fixed order __typename, id, state, no matter what order they
      // were read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
