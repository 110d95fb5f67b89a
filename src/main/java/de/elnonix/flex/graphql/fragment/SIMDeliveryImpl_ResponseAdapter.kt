/*
 * Converts the SIMDelivery fragment between JSON and its Kotlin data classes, with one adapter
 * object per nested level: SIMDelivery holds a Delivery, Delivery holds an optional Address, and
 * Address holds a list of DeliveryPossibility. Reading works from the top down. Each fromJson
 * loops over selectName until the object ends, then builds its data class, and `!!` throws if a
 * required key never appeared. Writing follows the same order, emitting a name and then a value
 * for each field. DeliveryPossibility reads its object twice, once for __typename and once through
 * the DeliveryPossibilityFragment adapter, so its list is read through a buffered reader.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "CanBeVal",
)
object SIMDeliveryImpl_ResponseAdapter {
  object SIMDelivery : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery> {
    /**
     * Order matters here: selectName returns the position of the matched key, and the when
     * branches below map 0, 1 and 2 to these entries in this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "delivery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery {
      // Each field starts as null so that keys can arrive in any order; the checks after the loop
      // decide which missing values are errors.
      var __typename: String? = null
      var id: String? = null
      var delivery: de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery? = null
      while (true) {
        // Any result other than a listed index ends the loop, and a key that appears twice simply
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Delivery so that the nested JSON object is opened and closed around its
          // fromJson; delivery is required here, unlike address one level down.
          2 -> delivery = Delivery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename, id or delivery makes the matching `!!` throw NullPointerException
      // instead of returning a partly filled object.
      return de.elnonix.flex.graphql.fragment.SIMDelivery(
        __typename = __typename!!,
        id = id!!,
        delivery = delivery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMDelivery,
    ) {
      // Fields are written in the same three-key order that RESPONSE_NAMES lists, so reading the
      // output back with fromJson finds every required key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("delivery")
      Delivery.obj().toJson(writer, customScalarAdapters, value.delivery)
    }
  }

  /**
   * Reads the inner delivery object, where only __typename is required; deliveryProvider and
   * address may be null or absent, and then they stay null.
   */
  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "deliveryProvider", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery {
      var __typename: String? = null
      var deliveryProvider: String? = null
      var address: de.elnonix.flex.graphql.fragment.SIMDelivery.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null for address come back as null instead of being passed to
          // the Address adapter.
          2 -> address = Address.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery(
        __typename = __typename!!,
        deliveryProvider = deliveryProvider,
        address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("address")
      // A null address is written as an explicit JSON null, not left out.
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * deliveryPossibilities is required, but an empty JSON array yields an empty list, which still
   * passes the `!!` check.
   */
  object Address : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "deliveryPossibilities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery.Address {
      var __typename: String? = null
      var deliveryPossibilities: List<de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each list element, which DeliveryPossibility.fromJson needs because
          // it calls rewind to read that element a second time.
          1 -> deliveryPossibilities = DeliveryPossibility.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.SIMDelivery.Address(
        __typename = __typename!!,
        deliveryPossibilities = deliveryPossibilities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMDelivery.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      DeliveryPossibility.obj(true).list().toJson(writer, customScalarAdapters, value.deliveryPossibilities)
    }
  }

  /**
   * Combines its own __typename with the fields of DeliveryPossibilityFragment, which are parsed
   * from the same JSON object rather than from a nested key.
   */
  object DeliveryPossibility : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility {
      var __typename: String? = null
      while (true) {
        // Only __typename is listed, so on this first pass every other key in the element is left
        // for the fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // __typename has to be collected before the rewind, because the fragment adapter consumes
      // the whole second pass over the object.
      val deliveryPossibilityFragment =
          DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.fromJson(reader, customScalarAdapters)

      return de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility(
        __typename = __typename!!,
        deliveryPossibilityFragment = deliveryPossibilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields end up in the same JSON
      // object as __typename, matching how fromJson reads them.
      DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.toJson(writer, customScalarAdapters, value.deliveryPossibilityFragment)
    }
  }
}
