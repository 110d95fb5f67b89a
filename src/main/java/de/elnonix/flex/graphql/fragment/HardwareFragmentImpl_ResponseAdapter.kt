/*
 * Converts the GraphQL response JSON for the hardware fragment into its Kotlin model and back,
 * using one adapter object per nested selection. HardwareFragment.fromJson reads the top-level
 * keys and passes the productServiceInfo and delivery objects to the ProductServiceInfo and
 * Delivery adapters. Delivery in turn passes address and trackingDetails to Address and
 * TrackingDetails, and Address reads a list through DeliveryPossibility. ProductServiceInfo and
 * DeliveryPossibility first read only __typename, then rewind the reader so a separate fragment
 * adapter can read the same object again; their callers therefore wrap them with obj(true). Each
 * toJson writes its keys in RESPONSE_NAMES order into an object its caller has already opened.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.type.DeliveryState
import de.elnonix.flex.graphql.type.adapter.DeliveryState_ResponseAdapter

@Suppress("unused")
object HardwareFragmentImpl_ResponseAdapter {
  object HardwareFragment : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment> {
    /**
     * These are the keys this adapter recognises. selectName returns a key's position in this
     * list, so each branch number in fromJson must match the order here; for example, "state" must
     * stay at index 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ordered",
        "orderInitiated", "paymentPending", "paymentSuccessful", "productServiceInfo",
        "delivery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment {
      // Every field starts as null so that a key missing from the response can be detected after
      // the loop. The constructor call below then decides which fields may stay null.
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var ordered: String? = null
      var orderInitiated: Boolean? = null
      var paymentPending: Boolean? = null
      var paymentSuccessful: Boolean? = null
      var productServiceInfo: de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo? = null
      var delivery: de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery? = null
      // Keys may arrive in any order, and a key seen twice keeps its last value. The loop ends as
      // soon as selectName returns anything other than 0 to 8.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // ordered and paymentSuccessful use nullable adapters and are passed on exactly as read,
          // so a JSON null or an absent key leaves them null.
          3 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> orderInitiated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> paymentPending = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> paymentSuccessful = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed because ProductServiceInfo.fromJson calls reader.rewind(), which
          // can only go back over an object that was buffered first.
          7 -> productServiceInfo = ProductServiceInfo.obj(true).fromJson(reader,
              customScalarAdapters)
          // Delivery never rewinds, so it is read through obj() without buffering.
          8 -> delivery = Delivery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make the required keys mandatory. If orderInitiated never appeared, for
      // instance, its variable is still null and this call throws NullPointerException instead of
      // building a partial object.
      return de.elnonix.flex.graphql.fragment.HardwareFragment(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        ordered = ordered,
        orderInitiated = orderInitiated!!,
        paymentPending = paymentPending!!,
        paymentSuccessful = paymentSuccessful,
        productServiceInfo = productServiceInfo!!,
        delivery = delivery!!
      )
    }

    /**
     * Writes only name and value pairs, with no braces, so the caller must already have opened an
     * object. Keys follow RESPONSE_NAMES order, and the nested objects use the same obj settings
     * as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.HardwareFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
      writer.name("orderInitiated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.orderInitiated)
      writer.name("paymentPending")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.paymentPending)
      writer.name("paymentSuccessful")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paymentSuccessful)
      writer.name("productServiceInfo")
      ProductServiceInfo.obj(true).toJson(writer, customScalarAdapters,
          value.productServiceInfo)
      writer.name("delivery")
      Delivery.obj().toJson(writer, customScalarAdapters, value.delivery)
    }
  }

  object ProductServiceInfo :
      Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo> {
    /**
     * Only __typename is matched here; all other keys of this object are left to the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val productServiceFragment =
          ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
          customScalarAdapters)
      // The result pairs the type name with a fragment model built from the same JSON object. A
      // missing __typename throws at typename!!.
      return de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo(
        __typename = typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // key, mirroring how fromJson read both from one object.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer,
          customScalarAdapters, value.productServiceFragment)
    }
  }

  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "address", "deliveryProvider",
        "state", "trackingDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery {
      var typename: String? = null
      var address: de.elnonix.flex.graphql.fragment.HardwareFragment.Address? = null
      var deliveryProvider: String? = null
      var state: DeliveryState? = null
      var trackingDetails: de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> address = Address.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The state string is turned into a DeliveryState by DeliveryState_ResponseAdapter, and
          // nullable() lets a JSON null pass through as null.
          3 -> state = DeliveryState_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> trackingDetails = TrackingDetails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required for a delivery. A response holding just "__typename" yields a
      // Delivery whose address, deliveryProvider, state and trackingDetails are all null.
      return de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery(
        __typename = typename!!,
        address = address,
        deliveryProvider = deliveryProvider,
        state = state,
        trackingDetails = trackingDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("address")
      // address and trackingDetails are wrapped in nullable() outside obj(), so a null value is
      // written as JSON null rather than as an object.
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("state")
      DeliveryState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("trackingDetails")
      TrackingDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.trackingDetails)
    }
  }

  object Address : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "deliveryPossibilities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.Address {
      var typename: String? = null
      var deliveryPossibilities:
          List<de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element goes to DeliveryPossibility, which rewinds, so elements are buffered with
          // obj(true). The list itself is required: a missing key throws at
          // deliveryPossibilities!!, while an empty array gives an empty list.
          1 -> deliveryPossibilities =
              DeliveryPossibility.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.HardwareFragment.Address(
        __typename = typename!!,
        deliveryPossibilities = deliveryPossibilities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.HardwareFragment.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      // The list is written with the same obj(true) wrapping that fromJson reads it with.
      DeliveryPossibility.obj(true).list().toJson(writer, customScalarAdapters,
          value.deliveryPossibilities)
    }
  }

  object DeliveryPossibility :
      Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter builds the remaining fields from the rewound object; this object
      // keeps only __typename beside it.
      val deliveryPossibilityFragment =
          DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.fromJson(
          reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility(
        __typename = typename!!,
        deliveryPossibilityFragment = deliveryPossibilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the same object after __typename, matching the
      // single-object read in fromJson.
      DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.toJson(writer,
          customScalarAdapters, value.deliveryPossibilityFragment)
    }
  }

  object TrackingDetails :
      Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "stateId", "stateLabel",
        "trackingURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails {
      var typename: String? = null
      var stateId: String? = null
      var stateLabel: String? = null
      var trackingURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stateId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> stateLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> trackingURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // stateId and stateLabel must be present or the !! throws. trackingURL comes from a nullable
      // adapter and may stay null.
      return de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails(
        __typename = typename!!,
        stateId = stateId!!,
        stateLabel = stateLabel!!,
        trackingURL = trackingURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stateId")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateId)
      writer.name("stateLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateLabel)
      writer.name("trackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
    }
  }
}
