/*
 * Converts the HardwareAvailabilityQuery response between JSON and its Data class. Data holds one
 * required field, and both reading and writing that field are delegated entirely to
 * HardwareAvailability_ResponseAdapter.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.HardwareAvailabilityQuery
import de.elnonix.flex.graphql.type.HardwareAvailability
import de.elnonix.flex.graphql.type.adapter.HardwareAvailability_ResponseAdapter

object HardwareAvailabilityQuery_ResponseAdapter {
  object Data : Adapter<HardwareAvailabilityQuery.Data> {
    private val possibleTypes: List<String> = listOf("hardwareAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareAvailabilityQuery.Data {
      var hardwareAvailability: HardwareAvailability? = null
      while(reader.selectName(possibleTypes) == 0) {
        // The delegate is called directly, without obj(), so it reads the value in whatever shape
        // that adapter expects. A repeated key keeps the last value.
        hardwareAvailability = HardwareAvailability_ResponseAdapter.fromJson(reader, customScalarAdapters)
      }

      // A response without this field fails on the !! with a NullPointerException.
      return HardwareAvailabilityQuery.Data(
        hardwareAvailability = hardwareAvailability!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HardwareAvailabilityQuery.Data
    ) {
      writer.name("hardwareAvailability")
      HardwareAvailability_ResponseAdapter.toJson(writer, customScalarAdapters, value.hardwareAvailability)
    }
  }
}
