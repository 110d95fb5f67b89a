/*
 * Converts the JSON response of the delivery-provider selection mutation into nested
 * SelectDeliveryProviderMutation model objects, and writes those objects back to JSON. Data hands
 * its single field to SimDeliveryProviderUpdate, which hands delivery to Delivery. Each of these
 * steps goes through obj(), so the nested value is read or written as its own JSON object. Every
 * fromJson collects fields into local nullables in whatever order they arrive and then builds the
 * model. Every toJson writes the fields in the same order as its RESPONSE_NAMES list.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation

object SelectDeliveryProviderMutation_ResponseAdapter {
  object Data : Adapter<SelectDeliveryProviderMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectDeliveryProviderMutation.Data {
      var _simDeliveryProviderUpdate: SelectDeliveryProviderMutation.SimDeliveryProviderUpdate? = null
      while(true) {
        // selectName yields the index of a matching key in RESPONSE_NAMES, and that index picks
        // the branch below. Any other result ends the loop, so the order of fields in the JSON
        // does not matter. A key seen twice overwrites the earlier value.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _simDeliveryProviderUpdate = SimDeliveryProviderUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response never supplied simDeliveryProviderUpdate, the local is still null here and
      // the !! throws NullPointerException rather than building a partial Data.
      return SelectDeliveryProviderMutation.Data(
          simDeliveryProviderUpdate = _simDeliveryProviderUpdate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SelectDeliveryProviderMutation.Data) {
      writer.name("simDeliveryProviderUpdate")
      SimDeliveryProviderUpdate.obj().toJson(writer, customScalarAdapters, value.simDeliveryProviderUpdate)
    }

    /**
     * Positions in this list are the case numbers in fromJson, so reordering or adding names means
     * changing those branches too.
     */
    val RESPONSE_NAMES = listOf("simDeliveryProviderUpdate")
  }

  object SimDeliveryProviderUpdate : Adapter<SelectDeliveryProviderMutation.SimDeliveryProviderUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectDeliveryProviderMutation.SimDeliveryProviderUpdate {
      var __typename: String? = null
      var _id: String? = null
      var _state: String? = null
      var _delivery: SelectDeliveryProviderMutation.Delivery? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _delivery = Delivery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, id, state and delivery are all required. If any of the four was never seen,
      // its !! throws NullPointerException.
      return SelectDeliveryProviderMutation.SimDeliveryProviderUpdate(
          __typename = __typename!!,
          id = _id!!,
          state = _state!!,
          delivery = _delivery!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SelectDeliveryProviderMutation.SimDeliveryProviderUpdate) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("delivery")
      Delivery.obj().toJson(writer, customScalarAdapters, value.delivery)
    }

    val RESPONSE_NAMES = listOf("__typename", "id", "state", "delivery")
  }

  object Delivery : Adapter<SelectDeliveryProviderMutation.Delivery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectDeliveryProviderMutation.Delivery {
      var __typename: String? = null
      var _deliveryProviderName: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // deliveryProvider may be JSON null, so it is read through NullableStringAdapter and
          // passed on without !!. A missing key also leaves it null.
          1 -> _deliveryProviderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelectDeliveryProviderMutation.Delivery(
          __typename = __typename!!,
          deliveryProvider = _deliveryProviderName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SelectDeliveryProviderMutation.Delivery) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written under the key deliveryProvider, the same name fromJson matches at index 1, so this
      // output reads back into the same field.
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
    }

    val RESPONSE_NAMES = listOf("__typename", "deliveryProvider")
  }
}
