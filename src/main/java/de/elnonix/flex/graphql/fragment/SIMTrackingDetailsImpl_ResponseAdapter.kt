/*
 * Reads and writes the SIMTrackingDetails fragment as JSON through three nested adapters: the
 * top-level object, its delivery, and that delivery's optional tracking details. Each fromJson
 * stores keys in local nullable variables as selectName reports them, in whatever order they
 * arrive. It then builds the data class and uses `!!` to reject a missing required field. The
 * delivery state goes through DeliveryState_ResponseAdapter wrapped in nullable(), so a null never
 * reaches that adapter. toJson writes each field as a name followed by its value in RESPONSE_NAMES
 * order, and obj() wraps nested objects to add the enclosing braces.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.type.DeliveryState
import de.elnonix.flex.graphql.type.adapter.DeliveryState_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "CanBeVal",
)
object SIMTrackingDetailsImpl_ResponseAdapter {
  object SIMTrackingDetails : Adapter<de.elnonix.flex.graphql.fragment.SIMTrackingDetails> {
    /**
     * These positions fix the branch numbers in the when below; reordering this list without
     * changing the branches would send values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "delivery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMTrackingDetails {
      var __typename: String? = null
      var id: String? = null
      var delivery: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery? = null
      while (true) {
        // The loop exits on any result outside the listed indices, and a repeated key overwrites
        // the value read earlier.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> delivery = Delivery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and delivery are required: if either never appeared, `!!` throws NullPointerException
      // instead of returning a half-filled object.
      return de.elnonix.flex.graphql.fragment.SIMTrackingDetails(
        __typename = __typename!!,
        id = id!!,
        delivery = delivery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMTrackingDetails,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("delivery")
      Delivery.obj().toJson(writer, customScalarAdapters, value.delivery)
    }
  }

  /**
   * Unlike the outer level, only __typename is required here; state and trackingDetails stay null
   * when they are absent or null in the JSON.
   */
  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "state", "trackingDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery {
      var __typename: String? = null
      var state: DeliveryState? = null
      var trackingDetails: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // Because of nullable() and the null starting value, a missing key and an explicit JSON
          // null both give state = null.
          1 -> state = DeliveryState_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> trackingDetails = TrackingDetails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery(
        __typename = __typename!!,
        state = state,
        trackingDetails = trackingDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("state")
      DeliveryState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("trackingDetails")
      TrackingDetails.obj().nullable().toJson(writer, customScalarAdapters, value.trackingDetails)
    }
  }

  /**
   * stateId and stateLabel must be present and non-null; only trackingURL may be missing.
   */
  object TrackingDetails : Adapter<de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "stateId", "stateLabel",
        "trackingURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails {
      var __typename: String? = null
      var stateId: String? = null
      var stateLabel: String? = null
      var trackingURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> stateId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> stateLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, unlike the StringAdapter used for the other
          // three fields.
          3 -> trackingURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails(
        __typename = __typename!!,
        stateId = stateId!!,
        stateLabel = stateLabel!!,
        trackingURL = trackingURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stateId")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateId)
      writer.name("stateLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateLabel)
      // A null trackingURL is written as an explicit JSON null rather than dropped, so the key is
      // always present in the output.
      writer.name("trackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
    }
  }
}
