/*
 * Reads and writes FUNKDataUsage values as JSON with one Apollo adapter per nesting level:
 * FUNKDataUsage hands each list entry to MobileNumber, which hands its usage object to Usage. Each
 * fromJson gathers fields into nullable locals in whatever order the names arrive and builds the
 * data class when the object ends. Each toJson writes the names in RESPONSE_NAMES order. Unlike
 * FLEXDataUsageImpl_ResponseAdapter, Usage reads a plain usedDataPercentage field, so no buffering
 * or rewind is needed.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object FUNKDataUsageImpl_ResponseAdapter {
   @StabilityInferred(parameters = 0)
   object FUNKDataUsage : Adapter<de.elnonix.flex.graphql.fragment.FUNKDataUsage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FUNKDataUsage {
      var __typename: String? = null
      var mobileNumbers: List<de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber>? = null
      while (true) {
        // selectName returns the index of the current name in RESPONSE_NAMES; any result other
        // than 0 or 1, such as the end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for mobileNumbers gives null and an empty array gives an empty list; the
          // entries themselves must not be null.
          1 -> mobileNumbers = MobileNumber.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is enforced; a response without it makes the !! throw a
      // NullPointerException.
      return de.elnonix.flex.graphql.fragment.FUNKDataUsage(
        __typename = __typename!!,
        mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.FUNKDataUsage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("mobileNumbers")
      MobileNumber.obj().list().nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "mobileNumbers"
    )
  }

   @StabilityInferred(parameters = 0)
   object MobileNumber : Adapter<de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber {
      var __typename: String? = null
      var id: String? = null
      var usage: de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() streams the usage object directly, since Usage reads it once and never
          // rewinds.
          2 -> usage = Usage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, id and usage must all have appeared, or the matching !! throws.
      return de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber(
        __typename = __typename!!,
        id = id!!,
        usage = usage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("usage")
      Usage.obj().toJson(writer, customScalarAdapters, value.usage)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "usage"
    )
  }

   @StabilityInferred(parameters = 0)
   object Usage : Adapter<de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage {
      var __typename: String? = null
      var usedDataPercentage: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter maps a JSON null to null, and an absent field also leaves
          // usedDataPercentage null because the local starts as null.
          1 -> usedDataPercentage = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage(
        __typename = __typename!!,
        usedDataPercentage = usedDataPercentage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null percentage is written as an explicit JSON null rather than being left out.
      writer.name("usedDataPercentage")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.usedDataPercentage)
    }

    /**
     * The order here must match the when branches in fromJson: index 0 for __typename, 1 for
     * usedDataPercentage.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "usedDataPercentage"
    )
  }
}
