/*
 * Converts the JSON response of MobileCustomerProductQuery into its Kotlin model classes and back,
 * with one nested Adapter object per selection level. Data reads the single MobileCustomerProduct
 * entry, which hands its nested objects and lists to the LineActivationState, Problem,
 * MobileNumber, Sim, ActivePaymentMethod and TariffCustomerProductService adapters. Each fromJson
 * gathers plain fields by index from its own RESPONSE_NAMES list into nullable locals. Where
 * fragments are selected, it then rewinds the reader to the start of the same object and lets a
 * fragment adapter read it again. Objects that get rewound are wrapped with obj(true), and query
 * variables decide which conditional fragments are read; toJson writes the same names in the same
 * order, with fragment fields inline.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.and
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.variable
import de.elnonix.flex.graphql.MobileCustomerProductQuery
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FLEXDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.MobileNumberFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.SIMTrackingDetailsImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.TariffFragmentImpl_ResponseAdapter

/**
 * Holds no state of its own; each nested object is a singleton whose only field is its private
 * RESPONSE_NAMES list, so the adapters can be shared across reads.
 */
object MobileCustomerProductQuery_ResponseAdapter {
  object Data : Adapter<MobileCustomerProductQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.Data {
      // Stays null until the matching name appears; the !! below then turns a missing entry into a
      // NullPointerException instead of a partial Data.
      var _mobileCustomerProduct: MobileCustomerProductQuery.MobileCustomerProduct? = null
      while (true) {
        // selectName maps the next field name to its index in RESPONSE_NAMES; any other result
        // ends the loop, so index 0 is the only field this level ever assigns.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which lets MobileCustomerProduct.fromJson rewind it for
          // its fragments.
          0 -> _mobileCustomerProduct = MobileCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileCustomerProductQuery.Data(
        mobileCustomerProduct = _mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.Data) {
      // Uses the same name as RESPONSE_NAMES, so output read back by fromJson maps to index 0.
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }

    /**
     * The single entry here defines index 0 in the when above.
     */
    private val RESPONSE_NAMES = listOf("MobileCustomerProduct")
  }

  object MobileCustomerProduct : Adapter<MobileCustomerProductQuery.MobileCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.MobileCustomerProduct {
      // Every field starts as null; after the loop, required fields are enforced with !!, while
      // ends, terminationMode, customLabel, lineActivationState, mobileNumbers and
      // activePaymentMethod pass through as read, possibly null.
      var __typename: String? = null
      var _id: String? = null
      var _state: String? = null
      var _productId: String? = null
      var _starts: String? = null
      var _ends: String? = null
      var _remainingPause: Int? = null
      var _terminationMode: String? = null
      var _customLabel: String? = null
      var _hasBarredLine: Boolean? = null
      var _lineActivationState: MobileCustomerProductQuery.LineActivationState? = null
      var _mobileNumbers: List<MobileCustomerProductQuery.MobileNumber>? = null
      var _sims: List<MobileCustomerProductQuery.Sim>? = null
      var _activePaymentMethod: MobileCustomerProductQuery.ActivePaymentMethod? = null
      var _tariffCustomerProductServices: List<MobileCustomerProductQuery.TariffCustomerProductService>? = null
      // These two are not in RESPONSE_NAMES; only the conditional reads after the loop fill them,
      // and otherwise they stay null.
      var _funkDataUsage: FUNKDataUsage? = null
      var _flexDataUsage: FLEXDataUsage? = null
      while (true) {
        // Each branch index must match the position of its name in RESPONSE_NAMES; reordering that
        // list without renumbering these branches would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _starts = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _remainingPause = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _terminationMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // LineActivationState is read without buffering because its adapter never rewinds; the
          // adapters that read fragments after a rewind are wrapped with obj(true) instead.
          10 -> _lineActivationState = LineActivationState.obj().nullable().fromJson(reader, customScalarAdapters)
          // mobileNumbers may be null as a whole, while sims and tariffCustomerProductServices
          // below must be present lists; none of the three element adapters carries nullable(), so
          // each element is expected to be an object.
          11 -> _mobileNumbers = MobileNumber.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _sims = Sim.obj(true).list().fromJson(reader, customScalarAdapters)
          13 -> _activePaymentMethod = ActivePaymentMethod.obj(true).nullable().fromJson(reader, customScalarAdapters)
          14 -> _tariffCustomerProductServices = TariffCustomerProductService.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename has to be known before the fragment conditions, because they test it; if it is
      // missing, reading stops here with an IllegalStateException carrying the message below.
      check(__typename != null) {
        "__typename was not found"
      }
      
      // Conditional fragments are read from the same object, so the reader is rewound first.
      if (and(possibleTypes("FUNKCustomerProduct"), variable("includeDataUsage")).evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Example: with __typename "FUNKCustomerProduct" and includeDataUsage true, this block
        // reads funkDataUsage and the FLEX condition below is false, so flexDataUsage stays null;
        // with includeDataUsage false neither fragment is read, whatever the type.
        reader.rewind()
        _funkDataUsage = FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.fromJson(reader, customScalarAdapters)
      }
      
      // __typename is a single string, so at most one of the two type checks can pass for any one
      // object.
      if (and(possibleTypes("FLEXCustomerProduct"), variable("includeDataUsage")).evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _flexDataUsage = FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.fromJson(reader, customScalarAdapters)
      }
      
      // Each !! throws a NullPointerException if that required field never appeared in the object.
      return MobileCustomerProductQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = _id!!,
        state = _state!!,
        productId = _productId!!,
        starts = _starts!!,
        ends = _ends,
        remainingPause = _remainingPause!!,
        terminationMode = _terminationMode,
        customLabel = _customLabel,
        hasBarredLine = _hasBarredLine!!,
        lineActivationState = _lineActivationState,
        mobileNumbers = _mobileNumbers,
        sims = _sims!!,
        activePaymentMethod = _activePaymentMethod,
        tariffCustomerProductServices = _tariffCustomerProductServices!!,
        funkDataUsage = _funkDataUsage,
        flexDataUsage = _flexDataUsage
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES; the enclosing object braces come from
     * the obj(true) wrapper the caller uses, not from this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
      writer.name("remainingPause")
      IntAdapter.toJson(writer, customScalarAdapters, value.remainingPause)
      writer.name("terminationMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.terminationMode)
      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
      writer.name("lineActivationState")
      LineActivationState.obj().nullable().toJson(writer, customScalarAdapters, value.lineActivationState)
      writer.name("mobileNumbers")
      MobileNumber.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
      writer.name("sims")
      Sim.obj(true).list().toJson(writer, customScalarAdapters, value.sims)
      writer.name("activePaymentMethod")
      ActivePaymentMethod.obj(true).nullable().toJson(writer, customScalarAdapters, value.activePaymentMethod)
      writer.name("tariffCustomerProductServices")
      TariffCustomerProductService.obj(true).list().toJson(writer, customScalarAdapters, value.tariffCustomerProductServices)
      // Fragment fields are written into this same object with no name of their own, and only when
      // the fragment was read, so a null fragment leaves its fields out of the output.
      if (value.funkDataUsage != null) {
        FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.toJson(writer, customScalarAdapters, value.funkDataUsage)
      }
      if (value.flexDataUsage != null) {
        FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.toJson(writer, customScalarAdapters, value.flexDataUsage)
      }
    }

    /**
     * The order here defines the indices used by the when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "state", "productId", "starts", "ends", "remainingPause", "terminationMode", "customLabel", "hasBarredLine", "lineActivationState", "mobileNumbers", "sims", "activePaymentMethod", "tariffCustomerProductServices")
  }

  object LineActivationState : Adapter<MobileCustomerProductQuery.LineActivationState> {
    /**
     * No fragments are selected at this level, so one pass over the object is enough and no rewind
     * is needed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.LineActivationState {
      var __typename: String? = null
      var _started: String? = null
      var _problem: MobileCustomerProductQuery.Problem? = null
      var _finished: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // problem may be null; when present, the Problem adapter reads it, also without
          // buffering.
          2 -> _problem = Problem.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileCustomerProductQuery.LineActivationState(
        __typename = __typename!!,
        started = _started,
        problem = _problem,
        finished = _finished
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.LineActivationState) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("problem")
      Problem.obj().nullable().toJson(writer, customScalarAdapters, value.problem)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }

    /**
     * Keeps the same order as the branches 0 to 3 above and the writes in toJson.
     */
    private val RESPONSE_NAMES = listOf("__typename", "started", "problem", "finished")
  }

  object Problem : Adapter<MobileCustomerProductQuery.Problem> {
    /**
     * isFixableByUser and message are required and hit !! below if absent; description may be
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.Problem {
      var __typename: String? = null
      var _isFixableByUser: Boolean? = null
      var _message: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileCustomerProductQuery.Problem(
        __typename = __typename!!,
        isFixableByUser = _isFixableByUser!!,
        message = _message!!,
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.Problem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isFixableByUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val RESPONSE_NAMES = listOf("__typename", "isFixableByUser", "message", "description")
  }

  object MobileNumber : Adapter<MobileCustomerProductQuery.MobileNumber> {
    /**
     * The first pass reads only __typename; every other field of this object is left to the
     * fragment adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.MobileNumber {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object, so start over from its beginning.
      reader.rewind()
      // This fragment is always read, unlike the conditional ones in MobileCustomerProduct, so
      // mobileNumberFragment is never null.
      val mobileNumberFragment = MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.fromJson(reader, customScalarAdapters)
      return MobileCustomerProductQuery.MobileNumber(
        __typename = __typename!!,
        mobileNumberFragment = mobileNumberFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.MobileNumber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name comes before this call, so the fragment's fields land in the current object
      // next to __typename.
      MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.toJson(writer, customScalarAdapters, value.mobileNumberFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  object Sim : Adapter<MobileCustomerProductQuery.Sim> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.Sim {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the first of up to three rewinds: the line fragment is always read, and then each
      // included conditional fragment reads the object again from its start.
      reader.rewind()
      val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      var _simDelivery: SIMDelivery? = null
      var _simTrackingDetails: SIMTrackingDetails? = null
      
      // Unlike the data-usage conditions, this test depends only on the includeDelivery variable,
      // so null is passed where a typename would go; with includeDelivery and includeTracking both
      // true, the object is read three more times after the __typename pass.
      if (variable("includeDelivery").evaluate(customScalarAdapters.adapterContext.variables(), null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _simDelivery = SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
      }
      
      // Evaluated apart from includeDelivery, so tracking details can be read with or without
      // delivery data.
      if (variable("includeTracking").evaluate(customScalarAdapters.adapterContext.variables(), null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _simTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader, customScalarAdapters)
      }
      
      return MobileCustomerProductQuery.Sim(
        __typename = __typename!!,
        simDelivery = _simDelivery,
        simTrackingDetails = _simTrackingDetails,
        lineFragment = lineFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.Sim) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
      // Null conditional fragments are skipped, so the output carries only the fields that the
      // variables selected when reading.
      if (value.simDelivery != null) {
        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters, value.simDelivery)
      }
      if (value.simTrackingDetails != null) {
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters, value.simTrackingDetails)
      }
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  object ActivePaymentMethod : Adapter<MobileCustomerProductQuery.ActivePaymentMethod> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.ActivePaymentMethod {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass pattern as MobileNumber: __typename first, then the payment method fragment
      // from the start of the object.
      reader.rewind()
      // Always read, so paymentMethodFragment is never null even though activePaymentMethod itself
      // may be.
      val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)
      return MobileCustomerProductQuery.ActivePaymentMethod(
        __typename = __typename!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.ActivePaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, value.paymentMethodFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  object TariffCustomerProductService : Adapter<MobileCustomerProductQuery.TariffCustomerProductService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery.TariffCustomerProductService {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on the obj(true) wrapping applied where MobileCustomerProduct reads this
      // list.
      reader.rewind()
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.fromJson(reader, customScalarAdapters)
      return MobileCustomerProductQuery.TariffCustomerProductService(
        __typename = __typename!!,
        tariffFragment = tariffFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery.TariffCustomerProductService) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in the other fragment writers, the fields go straight into the current object after
      // __typename.
      TariffFragmentImpl_ResponseAdapter.TariffFragment.toJson(writer, customScalarAdapters, value.tariffFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }
}
