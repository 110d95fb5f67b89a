/*
 * Parses and writes the response of MobileDeliveryDetailsForObservationQuery. Data holds one
 * MobileCustomerProduct, which carries __typename, id and a list of Sim objects. Each Sim reads
 * __typename, then rewinds and lets the DeliveryDetailsForObservation fragment adapter read the
 * full object. Unlike a conditional fragment, this one is read without any type check, so every
 * Sim gets one.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileDeliveryDetailsForObservationQuery
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservationImpl_ResponseAdapter

object MobileDeliveryDetailsForObservationQuery_ResponseAdapter {
  object Data : Adapter<MobileDeliveryDetailsForObservationQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDeliveryDetailsForObservationQuery.Data {
      var _mobileCustomerProduct: MobileDeliveryDetailsForObservationQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering suffices here because MobileCustomerProduct never rewinds;
          // only the Sim objects are buffered.
          0 -> _mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing MobileCustomerProduct field makes the !! throw NullPointerException.
      return MobileDeliveryDetailsForObservationQuery.Data(
        mobileCustomerProduct = _mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDeliveryDetailsForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }

    private val RESPONSE_NAMES = listOf("MobileCustomerProduct")
  }

  object MobileCustomerProduct : Adapter<MobileDeliveryDetailsForObservationQuery.MobileCustomerProduct> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDeliveryDetailsForObservationQuery.MobileCustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      var _sims: List<MobileDeliveryDetailsForObservationQuery.Sim>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is buffered separately with obj(true), so every Sim can rewind to
          // its own start. An empty array gives an empty list.
          2 -> _sims = Sim.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; a key that never appeared leaves its variable null, and the
      // !! then throws.
      return MobileDeliveryDetailsForObservationQuery.MobileCustomerProduct(
        __typename = _typename!!,
        id = _id!!,
        sims = _sims!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, with sims written as a JSON array of
     * Sim objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDeliveryDetailsForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("sims")
      Sim.obj(true).list().toJson(writer, customScalarAdapters, value.sims)
    }

    /**
     * Position in this list gives the index matched in fromJson: 0 is __typename, 1 is id, 2 is
     * sims.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "sims")
  }

  object Sim : Adapter<MobileDeliveryDetailsForObservationQuery.Sim> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDeliveryDetailsForObservationQuery.Sim {
      var _typename: String? = null
      while (true) {
        // Any index other than 0 ends the loop, so only __typename is taken in this pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is always read again from the start of the same object
      reader.rewind()
      // No type condition is checked, so the fragment is parsed for every Sim, whatever its
      // __typename.
      val _deliveryDetailsForObservation: DeliveryDetailsForObservation = DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.fromJson(reader, customScalarAdapters)
      return MobileDeliveryDetailsForObservationQuery.Sim(
        __typename = _typename!!,
        deliveryDetailsForObservation = _deliveryDetailsForObservation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDeliveryDetailsForObservationQuery.Sim) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields directly after __typename in the same object, with no
      // enclosing name.
      DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.toJson(writer, customScalarAdapters, value.deliveryDetailsForObservation)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }
}
