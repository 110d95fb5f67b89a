/*
 * Converts the JSON response of the hardware delivery provider update mutation into Kotlin objects
 * and back. Data reads the single top-level field and hands its object to
 * HardwareDeliveryProviderUpdate. That adapter first scans only __typename, then rewinds and lets
 * the fragment adapter read the same object again when the type matches. The second pass works
 * because Data reads the nested object through obj(true), which buffers it so it can be read
 * twice.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

object UpdateHardwareDeliveryProviderMutation_ResponseAdapter {
  object Data : Adapter<UpdateHardwareDeliveryProviderMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateHardwareDeliveryProviderMutation.Data {
      var hardwareDeliveryProviderUpdate: UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate? = null
      // Any result other than 0 ends the loop. If the response never names
      // hardwareDeliveryProviderUpdate, the variable stays null and the !! below throws.
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> hardwareDeliveryProviderUpdate =
              HardwareDeliveryProviderUpdate.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateHardwareDeliveryProviderMutation.Data(
        hardwareDeliveryProviderUpdate = hardwareDeliveryProviderUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateHardwareDeliveryProviderMutation.Data
    ) {
      writer.name("hardwareDeliveryProviderUpdate")
      // obj(true) opens and closes the nested JSON object itself, so the inner adapter writes only
      // field pairs.
      HardwareDeliveryProviderUpdate.obj(true).toJson(writer, customScalarAdapters, value.hardwareDeliveryProviderUpdate)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("hardwareDeliveryProviderUpdate")
  }

  object HardwareDeliveryProviderUpdate : Adapter<UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate {
      var typename: String? = null
      var hardwareFragment: HardwareFragment? = null
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because the fragment decision below depends on it.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // Example: typename "AdhocPaidHardware" makes the fragment get parsed. Any other typename
      // leaves hardwareFragment null, and toJson then writes just __typename.
      if (possibleTypes("AdhocPaidHardware").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's fields, so this rewind relies on the
        // buffering from obj(true) in Data.
        reader.rewind()
        hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.fromJson(reader,
            customScalarAdapters)
      }
      return UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate(
        __typename = typename,
        hardwareFragment = hardwareFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, with no field name of
      // their own.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.toJson(writer, customScalarAdapters,
            value.hardwareFragment)
      }
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename")
  }
}
