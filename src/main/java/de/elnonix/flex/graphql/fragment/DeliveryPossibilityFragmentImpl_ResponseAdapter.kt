/*
 * Reads and writes DeliveryPossibilityFragment as one flat JSON object of six string fields, all
 * of them required. fromJson collects keys in whatever order they arrive and builds the object at
 * the end, while toJson writes them back in RESPONSE_FIELDS order.
 * DeliveryDetailsForObservationImpl_ResponseAdapter reuses this adapter for every delivery
 * possibility, after rewinding to the start of the object.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object DeliveryPossibilityFragmentImpl_ResponseAdapter {
  object DeliveryPossibilityFragment :
      Adapter<de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment {
      var typename: String? = null
      var provider: String? = null
      var providerLabel: String? = null
      var earliestDeliveryDate: String? = null
      var deadline: String? = null
      var laterDeliveryDate: String? = null
      // Keys are matched by their index in RESPONSE_FIELDS, so reordering that list without
      // reordering these branches would store values in the wrong fields.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provider = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> providerLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> earliestDeliveryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> deadline = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> laterDeliveryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field is checked with !!, so an object that lacks, say, deadline throws here even if
      // the other five keys were read.
      return de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment(
          __typename = typename!!,
          provider = provider!!,
          providerLabel = providerLabel!!,
          earliestDeliveryDate = earliestDeliveryDate!!,
          deadline = deadline!!,
          laterDeliveryDate = laterDeliveryDate!!
      )
    }

    /**
     * No object is opened here. The caller supplies the enclosing object, as DeliveryPossibility
     * does when it writes these keys into its own object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("providerLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.providerLabel)
      writer.name("earliestDeliveryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.earliestDeliveryDate)
      writer.name("deadline")
      StringAdapter.toJson(writer, customScalarAdapters, value.deadline)
      writer.name("laterDeliveryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.laterDeliveryDate)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "provider", "providerLabel",
        "earliestDeliveryDate", "deadline", "laterDeliveryDate")
  }
}
