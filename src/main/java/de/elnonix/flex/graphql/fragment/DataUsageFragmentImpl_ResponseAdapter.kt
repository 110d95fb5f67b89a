/*
 * Converts DataUsageFragment and its UsedDatum entries between JSON and the data classes, field by
 * field. The outer adapter reads and writes usedData by wrapping the UsedDatum adapter with obj()
 * and list(), so each entry is one JSON object inside an array. Reading gathers fields into
 * nullable locals in any order, then builds the object and asserts that each required field
 * arrived. Writing emits fields in a fixed order and leaves opening and closing the enclosing
 * object to the caller or the obj() wrapper.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DataUsageFragmentImpl_ResponseAdapter {
  object DataUsageFragment : Adapter<de.elnonix.flex.graphql.fragment.DataUsageFragment> {
    /**
     * The position of a name in this list is the index selectName returns, so the order must match
     * the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "usedData")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.DataUsageFragment {
      var __typename: String? = null
      var usedData: List<de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum>? = null
      while (true) {
        // Fields may arrive in any order, and a repeated name overwrites the earlier value; any
        // result other than 0 or 1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> usedData = UsedDatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if a field never arrived, but an empty array still passes, because usedData
      // then becomes an empty list rather than null.
      return de.elnonix.flex.graphql.fragment.DataUsageFragment(
        __typename = __typename!!,
        usedData = usedData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DataUsageFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("usedData")
      UsedDatum.obj().list().toJson(writer, customScalarAdapters, value.usedData)
    }
  }

  object UsedDatum : Adapter<de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum> {
    /**
     * Positions 0 to 5 here map to branches 0 to 5 below, so reordering one without the other
     * assigns values to the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "from", "to", "quotaInByte", "usedInByte", "period")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum {
      var __typename: String? = null
      var fromDate: String? = null
      var toDate: String? = null
      var quotaInBytes: Double? = null
      var usedInBytes: Double? = null
      var period: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fromDate = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> toDate = StringAdapter.fromJson(reader, customScalarAdapters)
          // This field accepts JSON null and is the only one not asserted later, so a missing or
          // null quota yields a null quotaInByte.
          3 -> quotaInBytes = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> usedInBytes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> period = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except quotaInByte is asserted non-null, so an entry lacking usedInByte, for
      // example, throws rather than defaulting to zero.
      return de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum(
        __typename = __typename!!,
        from = fromDate!!,
        to = toDate!!,
        quotaInByte = quotaInBytes,
        usedInByte = usedInBytes!!,
        period = period!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("from")
      StringAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      StringAdapter.toJson(writer, customScalarAdapters, value.to)
      writer.name("quotaInByte")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quotaInByte)
      writer.name("usedInByte")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.usedInByte)
      writer.name("period")
      StringAdapter.toJson(writer, customScalarAdapters, value.period)
    }
  }
}
