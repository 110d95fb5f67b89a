/*
 * Parses and writes the FNETDeliveryDetailsForObservationQuery response. Data holds one
 * FNETCustomerProduct, which holds __typename, id and a list of Line objects. Each Line is read
 * for its __typename first. Only when that type name satisfies the "SIMCustomerProductService"
 * condition is the reader rewound and the DeliveryDetailsForObservation fragment parsed; otherwise
 * the fragment stays null. Writing mirrors this by emitting the fragment fields only when the
 * fragment is present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.FNETDeliveryDetailsForObservationQuery
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservationImpl_ResponseAdapter

object FNETDeliveryDetailsForObservationQuery_ResponseAdapter {
  object Data : Adapter<FNETDeliveryDetailsForObservationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDeliveryDetailsForObservationQuery.Data {
      var _fNETCustomerProduct: FNETDeliveryDetailsForObservationQuery.FNETCustomerProduct? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fNETCustomerProduct =
              FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing FNETCustomerProduct key leaves the variable null, and the !! then throws
      // NullPointerException.
      return FNETDeliveryDetailsForObservationQuery.Data(
        fNETCustomerProduct = _fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDeliveryDetailsForObservationQuery.Data
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.fNETCustomerProduct)
    }

    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")
  }

  object FNETCustomerProduct : Adapter<FNETDeliveryDetailsForObservationQuery.FNETCustomerProduct>
      {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDeliveryDetailsForObservationQuery.FNETCustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      var _lines: List<FNETDeliveryDetailsForObservationQuery.Line>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() applies the Line adapter to each array element, and obj(true) buffers each
          // element so that Line.fromJson can rewind within its own object.
          2 -> _lines = Line.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FNETDeliveryDetailsForObservationQuery.FNETCustomerProduct(
        __typename = _typename!!,
        id = _id!!,
        lines = _lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDeliveryDetailsForObservationQuery.FNETCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lines")
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
    }

    /**
     * The order maps __typename, id and lines to indexes 0, 1 and 2 in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "lines")
  }

  object Line : Adapter<FNETDeliveryDetailsForObservationQuery.Line> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDeliveryDetailsForObservationQuery.Line {
      var _typename: String? = null
      // This stays null unless the type check below matches, and the Line constructor accepts that
      // null.
      var deliveryDetailsForObservation: DeliveryDetailsForObservation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      // Unlike the !! checks elsewhere, a missing __typename fails here with IllegalStateException
      // and the message "__typename was not found", before the type check needs the value.
      check(__typename != null) {
        "__typename was not found"
      }

      // evaluate tests the received __typename against the possible types, passing along the query
      // variables and adapter context. For example, a line with __typename
      // "SIMCustomerProductService" is rewound and parsed by the fragment adapter, while a line
      // with any other type name keeps deliveryDetailsForObservation null.
      if (possibleTypes("SIMCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding is needed because the loop above has already moved past __typename, and the
        // fragment adapter reads the whole object from its start.
        reader.rewind()
        deliveryDetailsForObservation =
            DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.fromJson(reader, customScalarAdapters)
      }
      return FNETDeliveryDetailsForObservationQuery.Line(
        __typename = __typename,
        deliveryDetailsForObservation = deliveryDetailsForObservation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDeliveryDetailsForObservationQuery.Line
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val deliveryDetailsForObservation = value.deliveryDetailsForObservation
      // A null fragment writes only __typename, so a line that failed the type check when it was
      // read is written back with that single field.
      if (deliveryDetailsForObservation != null) {
        DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.toJson(writer, customScalarAdapters, deliveryDetailsForObservation)
      }
    }

    /**
     * Only __typename is selected here; the other keys of a line are read only through the
     * fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
