/*
 * Converts the DeliveryDetailsForObservation fragment between JSON and its Kotlin classes, with
 * one adapter object for each nesting level. Reading runs top down: the outer adapter reads
 * __typename, id and delivery, Delivery reads an optional provider and address, Address reads a
 * list of possibilities, and each possibility is handed on to
 * DeliveryPossibilityFragmentImpl_ResponseAdapter. Writing follows the same path and emits the
 * keys in a fixed order. Required fields are checked with !! only after the whole object has been
 * read, so a missing one shows up as a NullPointerException rather than a parse error.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

object DeliveryDetailsForObservationImpl_ResponseAdapter {
  object DeliveryDetailsForObservation :
      Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation {
      // Each local starts as null so the checks after the loop can tell which keys the JSON object
      // carried, since keys may arrive in any order.
      var typename: String? = null
      var observationId: String? = null
      var delivery: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery? = null
      loop@ while (true) {
        // selectName gives the position of the next key in RESPONSE_FIELDS, so index 1 means the
        // JSON key id, which is stored as observationId, and any result outside 0..2 ends the
        // loop.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> observationId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so it consumes the whole JSON object found under
          // delivery.
          2 -> delivery = Delivery.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! checks throw if __typename, id or delivery never appeared, so all three keys are
      // required.
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation(
          __typename = typename!!,
          observationId = observationId!!,
          delivery = delivery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The property observationId goes out under the key id, the same key fromJson reads, so the
      // written JSON can be read back.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.observationId)
      writer.name("delivery")
      Delivery.obj().toJson(writer, customScalarAdapters, value.delivery)
    }

    /**
     * The order matters because the when branches in fromJson are keyed by these positions.
     */
    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "delivery")
  }

  object Delivery :
      Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery {
      var typename: String? = null
      var deliveryProvider: String? = null
      var address: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // deliveryProvider and address use nullable adapters and skip the !! check below, so a
          // JSON null or a missing key both give null.
          1 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery(
          __typename = typename!!,
          deliveryProvider = deliveryProvider,
          address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "deliveryProvider", "address")
  }

  object Address :
      Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address {
      var typename: String? = null
      var deliveryPossibilities:
          List<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility>? =
          null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element, which DeliveryPossibility needs because it reads
          // every element twice through reader.rewind().
          1 -> deliveryPossibilities = DeliveryPossibility.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address(
          __typename = typename!!,
          deliveryPossibilities = deliveryPossibilities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      DeliveryPossibility.obj(true).list().toJson(writer, customScalarAdapters, value.deliveryPossibilities)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "deliveryPossibilities")
  }

  object DeliveryPossibility :
      Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility {
      var typename: String? = null
      // Only __typename is picked out in this loop, and the other keys are left for the fragment
      // adapter.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered element so the fragment adapter sees every
      // key, including __typename again. Without obj(true) at the caller, the reader could not go
      // back.
      reader.rewind()
      val deliveryPossibilityFragment: DeliveryPossibilityFragment =
          DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.fromJson(reader,
          customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility(
          __typename = typename!!,
          deliveryPossibilityFragment = deliveryPossibilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the same JSON object, with no key of their
      // own, which matches how fromJson reads them from one flat object.
      DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.toJson(writer,
          customScalarAdapters, value.deliveryPossibilityFragment)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename")
  }
}
