/*
 * Parses and writes the response of MobileDataUsageForObservationQuery. Data reads the single
 * MobileCustomerProduct field through a buffered object adapter. MobileCustomerProduct first reads
 * only __typename, then rewinds the reader and hands the whole object to whichever FLEX or FUNK
 * data-usage fragment adapter has a matching type condition. A fragment that does not match stays
 * null and is left out when writing.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.MobileDataUsageForObservationQuery
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FLEXDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsageImpl_ResponseAdapter

object MobileDataUsageForObservationQuery_ResponseAdapter {
  object Data : Adapter<MobileDataUsageForObservationQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDataUsageForObservationQuery.Data {
      var _mobileCustomerProduct: MobileDataUsageForObservationQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that the nested adapter can call rewind on it; without
          // buffering, the fragment reads below could not restart.
          0 -> _mobileCustomerProduct = MobileCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the !! throws NullPointerException rather than returning
      // partial data.
      return MobileDataUsageForObservationQuery.Data(
        mobileCustomerProduct = _mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDataUsageForObservationQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }

    /**
     * The key is capitalised as in the response, and selectName only matches this exact spelling.
     */
    private val RESPONSE_NAMES = listOf("MobileCustomerProduct")
  }

  object MobileCustomerProduct : Adapter<MobileDataUsageForObservationQuery.MobileCustomerProduct> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDataUsageForObservationQuery.MobileCustomerProduct {
      var _flexDataUsage: FLEXDataUsage? = null
      var _funkDataUsage: FUNKDataUsage? = null
      var _typename: String? = null
      // Any result other than 0 ends the loop, so only __typename is collected in this pass; the
      // fragment adapters pick up the remaining fields after rewinding.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment is read again from the start of the same object
      if (possibleTypes("FLEXCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _flexDataUsage = FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _funkDataUsage = FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.fromJson(reader, customScalarAdapters)
      }
      return MobileDataUsageForObservationQuery.MobileCustomerProduct(
        __typename = _typename!!,
        flexDataUsage = _flexDataUsage,
        funkDataUsage = _funkDataUsage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDataUsageForObservationQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, because its adapter writes its own fields into
      // this same object, next to __typename.
      if (value.flexDataUsage != null) {
        FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.toJson(writer, customScalarAdapters, value.flexDataUsage)
      }
      if (value.funkDataUsage != null) {
        FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.toJson(writer, customScalarAdapters, value.funkDataUsage)
      }
    }

    /**
     * Positions in this list are the indices matched in fromJson, so 0 means __typename.
     */
    private val RESPONSE_NAMES = listOf("__typename")
  }
}
