/*
 * Converts the JSON response of MobileTrackingInfosForObservationQuery into Kotlin objects and
 * back again. Data reads one field through MobileCustomerProduct. MobileCustomerProduct reads
 * __typename, id and the sims array, and decodes each array element with Sim. Sim reads
 * __typename, rewinds and lets SIMTrackingDetailsImpl_ResponseAdapter read the same element again
 * as a fragment. Because of this, every element is buffered by obj(true) before Sim sees it. The
 * toJson methods mirror this path field for field.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileTrackingInfosForObservationQuery
import de.elnonix.flex.graphql.fragment.SIMTrackingDetailsImpl_ResponseAdapter

object MobileTrackingInfosForObservationQuery_ResponseAdapter {
  // Object types

  object Data : Adapter<MobileTrackingInfosForObservationQuery.Data> {
    /**
     * This is the one field name Data looks for. Any selectName result other than 0 ends the loop.
     */
    private val possibleTypes = listOf(
        "MobileCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTrackingInfosForObservationQuery.Data {
      var mobileCustomerProduct: MobileTrackingInfosForObservationQuery.MobileCustomerProduct? = null

      while(true) {
        when(reader.selectName(possibleTypes)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the JSON never contained MobileCustomerProduct, the !! throws here.
      return MobileTrackingInfosForObservationQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTrackingInfosForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  object MobileCustomerProduct :
      Adapter<MobileTrackingInfosForObservationQuery.MobileCustomerProduct> {
    /**
     * The indices 0, 1 and 2 used in the when below are positions in this list, so the order of
     * the list and the order of the branches must stay in step.
     */
    private val responseNames = listOf(
        "__typename",
        "id",
        "sims"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTrackingInfosForObservationQuery.MobileCustomerProduct {
      var typeName: String? = null
      var productId: String? = null
      var sims: List<MobileTrackingInfosForObservationQuery.Sim>? = null

      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the buffered Sim adapter to each element, so
          // each SIM object can be rewound on its own. An empty array yields an empty list, not
          // null.
          2 -> sims = Sim.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename, id and sims are all required, so any one missing from the JSON makes its !!
      // throw.
      return MobileTrackingInfosForObservationQuery.MobileCustomerProduct(
        __typename = typeName!!,
        id = productId!!,
        sims = sims!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTrackingInfosForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("sims")
      // This uses the same obj(true).list() chain as fromJson, so each SIM is written as its own
      // object inside a JSON array.
      Sim.obj(true).list().toJson(writer, customScalarAdapters, value.sims)
    }
  }

  object Sim : Adapter<MobileTrackingInfosForObservationQuery.Sim> {
    private val responseNames = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTrackingInfosForObservationQuery.Sim {
      var typeName: String? = null

      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Begin inline fragment parsing

      reader.rewind();
      // After the rewind above, the fragment adapter starts again at the beginning of this SIM
      // object and reads its fields, including __typename, which the loop had already passed.
      val simTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader, customScalarAdapters)
      // End inline fragment parsing

      return MobileTrackingInfosForObservationQuery.Sim(
        __typename = typeName!!,
        simTrackingDetails = simTrackingDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTrackingInfosForObservationQuery.Sim) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same SIM object right after __typename, not
      // nested under their own key.
      SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters, value.simTrackingDetails)
    }
  }
}
