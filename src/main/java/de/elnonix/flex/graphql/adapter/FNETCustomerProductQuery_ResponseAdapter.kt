/*
 * Converts the JSON response of FNETCustomerProductQuery to and from its Kotlin model, with one
 * Adapter object for each selected object type. Data reads the single top-level field and hands it
 * to FNETCustomerProduct, which reads its scalar fields directly and passes each nested object or
 * list to the adapter for that type, wrapped with obj, list and nullable. Adapters that carry
 * fragments first read only __typename, then rewind the buffered object so the fragment adapter
 * can read the same object again. Every adapter that calls rewind is reached through obj(true),
 * which buffers the object so the rewind can work. Type conditions and the includeDelivery,
 * includeTracking and includeOrderData variables decide which optional fragments are read.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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
import de.elnonix.flex.graphql.FNETCustomerProductQuery
import de.elnonix.flex.graphql.fragment.AppointmentFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.DataUsageFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.SIMTrackingDetailsImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.TariffFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.VoucherRefundFragmentImpl_ResponseAdapter

/**
 * Each nested object holds no mutable state; its only field is a fixed RESPONSE_NAMES list, and
 * all parsing state lives in the local variables of each fromJson call.
 */
public object FNETCustomerProductQuery_ResponseAdapter {
    /**
     * Maps the response key FNETCustomerProduct to the model property product; the key and the
     * property name differ, so renaming either one means changing both fromJson and toJson.
     */
    public object Data : Adapter<FNETCustomerProductQuery.Data> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Data {
            // Stays null if the key never appears, and the !! below then throws a
            // NullPointerException instead of building a Data without a product.
            var _fNETCustomerProduct: FNETCustomerProductQuery.FNETCustomerProduct? = null
            while (true) {
                // selectName yields the index of the current key within RESPONSE_NAMES; any result
                // other than a listed index falls to else and ends the loop, so each branch index
                // must equal the position of its name in the list.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) opens and closes the braces of the nested object and buffers it,
                    // which FNETCustomerProduct.fromJson needs because it rewinds the reader to
                    // read the FNET_DSLCustomerProduct fields.
                    0 -> _fNETCustomerProduct = FNETCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FNETCustomerProductQuery.Data(
                product = _fNETCustomerProduct!!
            )
        }

        /**
         * Writes only the field name and its value and no braces of its own, so the caller must
         * open and close the enclosing object around this call.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Data,
        ) {
            writer.name("FNETCustomerProduct")
            FNETCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.product)
        }

        private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")
    }

    /**
     * Reads the product object in one pass over its keys, then, if the type condition matches,
     * makes a second pass over the same buffered object for the FNET_DSLCustomerProduct fields.
     */
    public object FNETCustomerProduct : Adapter<FNETCustomerProductQuery.FNETCustomerProduct> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.FNETCustomerProduct {
            // Every local starts as null so that a key missing from the response can be caught
            // when the model is built: required fields then fail through !!, while optional ones
            // simply stay null.
            var __typename: String? = null
            var id: String? = null
            var state: String? = null
            var productId: String? = null
            var starts: String? = null
            var ends: String? = null
            var terminationMode: String? = null
            var customLabel: String? = null
            var hasBarredLine: Boolean? = null
            // lineActivationState is read through obj() without buffering, because
            // LineActivationState.fromJson never rewinds.
            var lineActivationState: FNETCustomerProductQuery.LineActivationState? = null
            var usage: FNETCustomerProductQuery.Usage? = null
            var lines: List<FNETCustomerProductQuery.Line>? = null
            var activePaymentMethod: FNETCustomerProductQuery.ActivePaymentMethod? = null
            var tariffs: List<FNETCustomerProductQuery.Tariff>? = null
            var voucherRefunds: List<FNETCustomerProductQuery.VoucherRefund>? = null
            var hardwares: List<FNETCustomerProductQuery.Hardware>? = null
            // Keys may arrive in any order, because each one is matched by name and stored in its
            // own local; a key that comes twice overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null, so ends, terminationMode and
                    // customLabel may be either null or absent; StringAdapter in the branches
                    // above is used only for required strings.
                    5 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> terminationMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> lineActivationState =
                            LineActivationState.obj().fromJson(reader, customScalarAdapters)
                    // With nullable(), a JSON null gives usage = null without calling
                    // Usage.fromJson; a present object is buffered because Usage rewinds to read
                    // its fragment.
                    10 -> usage = Usage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // list() expects an array of non-null objects; an empty array gives an empty
                    // list, while a missing key leaves lines null and makes the !! below throw.
                    11 -> lines =
                            Line.obj(true).list().fromJson(reader, customScalarAdapters)
                    12 -> activePaymentMethod =
                            ActivePaymentMethod.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    13 -> tariffs =
                            Tariff.obj(true).list().fromJson(reader, customScalarAdapters)
                    14 -> voucherRefunds =
                            VoucherRefund.obj(true).list().fromJson(reader, customScalarAdapters)
                    // The outer nullable() allows the whole array to be null, but each element
                    // still must be a non-null object; for example null gives hardwares = null,
                    // and [] gives an empty list.
                    15 -> hardwares =
                            Hardware.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Makes a missing __typename fail with IllegalStateException before any type condition
            // is evaluated.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Stays null unless the object's type is FNET_DSLCustomerProduct; for example
            // __typename "FNET_DSLCustomerProduct" leads to its appointments being read, and any
            // other value leaves this null.
            var onDslCustomerProduct: FNETCustomerProductQuery.OnFNET_DSLCustomerProduct? = null
            // possibleTypes compares __typename with the listed type name; the variables and
            // adapter context are passed in, but this condition depends only on the type name.
            if (possibleTypes("FNET_DSLCustomerProduct").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
                    null)) {
                // read the buffered object again for the type-conditioned fields
                reader.rewind()
                // After the rewind the reader is back at the first key of the same object, so
                // OnFNET_DSLCustomerProduct scans every key again and takes only appointments.
                onDslCustomerProduct = OnFNET_DSLCustomerProduct.fromJson(reader, customScalarAdapters)
            }
            // The __typename assertion cannot fail after the check above; every other !! throws a
            // NullPointerException when a required key is absent, for example a product sent
            // without productId.
            return FNETCustomerProductQuery.FNETCustomerProduct(
                __typename = __typename!!,
                id = id!!,
                state = state!!,
                productId = productId!!,
                starts = starts!!,
                ends = ends,
                terminationMode = terminationMode,
                customLabel = customLabel,
                hasBarredLine = hasBarredLine!!,
                lineActivationState = lineActivationState!!,
                usage = usage,
                lines = lines!!,
                activePaymentMethod = activePaymentMethod,
                tariffs = tariffs!!,
                voucherRefunds = voucherRefunds!!,
                hardwares = hardwares,
                onDslCustomerProduct = onDslCustomerProduct
            )
        }

        /**
         * Writes every field in RESPONSE_NAMES order; optional values are written as an explicit
         * JSON null rather than being left out, and the enclosing braces come from the obj wrapper
         * of the caller.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.FNETCustomerProduct,
        ) {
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
            writer.name("terminationMode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.terminationMode)
            writer.name("customLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
            writer.name("hasBarredLine")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
            writer.name("lineActivationState")
            // Uses the same unbuffered obj() as fromJson.
            LineActivationState.obj().toJson(writer,
                    customScalarAdapters, value.lineActivationState)
            writer.name("usage")
            Usage.obj(true).nullable().toJson(writer,
                    customScalarAdapters, value.usage)
            writer.name("lines")
            Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
            writer.name("activePaymentMethod")
            ActivePaymentMethod.obj(true).nullable().toJson(writer,
                    customScalarAdapters, value.activePaymentMethod)
            writer.name("tariffs")
            Tariff.obj(true).list().toJson(writer, customScalarAdapters, value.tariffs)
            writer.name("voucherRefunds")
            VoucherRefund.obj(true).list().toJson(writer,
                    customScalarAdapters, value.voucherRefunds)
            writer.name("hardwares")
            Hardware.obj(true).list().nullable().toJson(writer,
                    customScalarAdapters, value.hardwares)
            // appointments is written into this same object after hardwares, not under a nested
            // key; when onDslCustomerProduct is null, no appointments key is written at all.
            if (value.onDslCustomerProduct != null) {
                OnFNET_DSLCustomerProduct.toJson(writer,
                        customScalarAdapters, value.onDslCustomerProduct)
            }
        }

        /**
         * Sixteen names, matched by the branch indices 0 to 15 in fromJson; inserting or
         * reordering a name without renumbering those branches would store values in the wrong
         * fields.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state",
                "productId", "starts", "ends", "terminationMode", "customLabel",
                "hasBarredLine", "lineActivationState", "usage", "lines", "activePaymentMethod",
                "tariffs", "voucherRefunds", "hardwares")
    }

    /**
     * Plain object with no fragments and no rewind, which is why the callers may wrap it in an
     * unbuffered obj().
     */
    public object LineActivationState : Adapter<FNETCustomerProductQuery.LineActivationState> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.LineActivationState {
            var __typename: String? = null
            var started: String? = null
            var problem: FNETCustomerProductQuery.Problem? = null
            var finished: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null gives problem = null; a present object is read by Problem, which
                    // also never rewinds, so obj() without buffering is enough.
                    2 -> problem = Problem.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only __typename is required; started and finished stay null whether their keys are
            // missing or sent as null.
            return FNETCustomerProductQuery.LineActivationState(
                __typename = __typename!!,
                started = started,
                problem = problem,
                finished = finished
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.LineActivationState,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("started")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
            writer.name("problem")
            Problem.obj().nullable().toJson(writer,
                    customScalarAdapters, value.problem)
            writer.name("finished")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename", "started", "problem",
                "finished")
    }

    /**
     * Required keys are __typename, isFixableByUser and message; only description may be missing
     * or null.
     */
    public object Problem : Adapter<FNETCustomerProductQuery.Problem> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Problem {
            var __typename: String? = null
            var isFixableByUser: Boolean? = null
            var message: String? = null
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example {"__typename": "...", "isFixableByUser": true} without a message key
            // fails here with a NullPointerException on message.
            return FNETCustomerProductQuery.Problem(
                __typename = __typename!!,
                isFixableByUser = isFixableByUser!!,
                message = message!!,
                description = description
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Problem,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("isFixableByUser")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename", "isFixableByUser",
                "message", "description")
    }

    /**
     * Reads __typename, then rewinds and hands the whole object to the DataUsageFragment adapter;
     * callers must pass a buffered reader, as FNETCustomerProduct does with obj(true).
     */
    public object Usage : Adapter<FNETCustomerProductQuery.Usage> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Usage {
            var __typename: String? = null
            // RESPONSE_NAMES holds only __typename, so this first pass collects nothing else; the
            // fragment adapter reads all the other fields.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns the reader to the first key of this object, so the fragment adapter sees
            // every key, including __typename, a second time.
            reader.rewind()
            val dataUsageFragment = DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.fromJson(reader,
                    customScalarAdapters)

            // The __typename assertion is checked only here, after the fragment has already been
            // read, so a missing __typename is reported only after the fragment parse has
            // succeeded.
            return FNETCustomerProductQuery.Usage(
                __typename = __typename!!,
                dataUsageFragment = dataUsageFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Usage,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields flat into the same object right after __typename,
            // mirroring how fromJson read them from the same object.
            DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.toJson(writer, customScalarAdapters, value.dataUsageFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads one element of lines: the line fragment is read for every element, and up to three
     * more fragments are read depending on __typename and on query variables, each through its own
     * rewind of the buffered object.
     */
    public object Line : Adapter<FNETCustomerProductQuery.Line> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Line {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Needed before the type conditions below, and it also makes __typename non-null for
            // the constructor call at the end.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // lineFragment has no type condition, so it is read for every element whatever its
            // __typename.
            reader.rewind()
            val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader,
                    customScalarAdapters)
            // Worked example: __typename "SIMCustomerProductService" with includeDelivery true and
            // includeTracking false gives simDelivery set, simTrackingDetails null, and
            // dslLineOrderData null because that type condition does not match.
            var onSIMCustomerProductService_simDelivery: SIMDelivery? = null
            // and(...) is true only when the type name matches and the query variable
            // includeDelivery is true; the variable values come from the adapter context, so the
            // same JSON can decode differently under different variables.
            if (and(possibleTypes("SIMCustomerProductService"),
                    variable("includeDelivery")).evaluate(customScalarAdapters.adapterContext
                    .variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Each fragment needs its own rewind, because the fragment read before it has
                // already moved the reader to the end of the object.
                reader.rewind()
                onSIMCustomerProductService_simDelivery =
                        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
            }

            var onSIMCustomerProductService_simTrackingDetails: SIMTrackingDetails? = null
            if (and(possibleTypes("SIMCustomerProductService"),
                    variable("includeTracking")).evaluate(customScalarAdapters.adapterContext
                    .variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onSIMCustomerProductService_simTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader, customScalarAdapters)
            }

            // Its type condition names a different type from the two SIM conditions, so for any
            // one element dslLineOrderData can never be set together with simDelivery or
            // simTrackingDetails.
            var onDslLineCustomerProductService_dslLineOrderData: DSLLineOrderData? = null
            if (and(possibleTypes("DSLLineCustomerProductService"),
                    variable("includeOrderData")).evaluate(customScalarAdapters.adapterContext
                    .variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onDslLineCustomerProductService_dslLineOrderData =
                        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader, customScalarAdapters)
            }

            // __typename needs no assertion here, because the null check above has already
            // smart-cast it to String.
            return FNETCustomerProductQuery.Line(
                __typename = __typename,
                lineFragment = lineFragment,
                simDelivery = onSIMCustomerProductService_simDelivery,
                simTrackingDetails = onSIMCustomerProductService_simTrackingDetails,
                dslLineOrderData = onDslLineCustomerProductService_dslLineOrderData
            )
        }

        /**
         * Writes __typename and the line fragment always, then each optional fragment only when it
         * is non-null; all of them go flat into the same object.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Line,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
            if (value.simDelivery != null) {
                SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters, value.simDelivery)
            }
            if (value.simTrackingDetails != null) {
                SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters, value.simTrackingDetails)
            }
            if (value.dslLineOrderData != null) {
                DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters, value.dslLineOrderData)
            }
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same two-pass pattern as Usage: __typename first, then a rewind so the payment method
     * fragment can read the whole object; it relies on the obj(true) wrapping used by its caller.
     */
    public object ActivePaymentMethod : Adapter<FNETCustomerProductQuery.ActivePaymentMethod> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.ActivePaymentMethod {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without this rewind, the fragment adapter would start at the end of the object and
            // find none of its fields.
            reader.rewind()
            val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader,
                    customScalarAdapters)

            return FNETCustomerProductQuery.ActivePaymentMethod(
                __typename = __typename!!,
                paymentMethodFragment = paymentMethodFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.ActivePaymentMethod,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, value.paymentMethodFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same two-pass pattern as Usage, here for each element of tariffs; the fragment is read
     * unconditionally after the rewind.
     */
    public object Tariff : Adapter<FNETCustomerProductQuery.Tariff> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Tariff {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.fromJson(reader,
                    customScalarAdapters)

            return FNETCustomerProductQuery.Tariff(
                __typename = __typename!!,
                tariffFragment = tariffFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Tariff,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TariffFragmentImpl_ResponseAdapter.TariffFragment.toJson(writer, customScalarAdapters, value.tariffFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same two-pass pattern for each element of voucherRefunds, relying on the buffered list
     * elements created by obj(true) in FNETCustomerProduct.
     */
    public object VoucherRefund : Adapter<FNETCustomerProductQuery.VoucherRefund> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.VoucherRefund {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val voucherRefundFragment = VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.fromJson(reader,
                    customScalarAdapters)

            return FNETCustomerProductQuery.VoucherRefund(
                __typename = __typename!!,
                voucherRefundFragment = voucherRefundFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.VoucherRefund,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.toJson(writer, customScalarAdapters, value.voucherRefundFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads each element of hardwares; unlike Tariff, its fragment is read only for one concrete
     * type, so an element may carry nothing but its __typename.
     */
    public object Hardware : Adapter<FNETCustomerProductQuery.Hardware> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Hardware {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Worked example: __typename "AdhocPaidHardware" leads to a rewind and a fragment
            // read; any other type name returns Hardware with hardwareFragment = null.
            var hardwareFragment: HardwareFragment? = null
            if (possibleTypes("AdhocPaidHardware").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
                    null)) {
                reader.rewind()
                hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.fromJson(reader, customScalarAdapters)
            }

            return FNETCustomerProductQuery.Hardware(
                __typename = __typename!!,
                hardwareFragment = hardwareFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Hardware,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only a matching element carries fragment fields; the others are written as an object
            // with __typename alone.
            if (value.hardwareFragment != null) {
                HardwareFragmentImpl_ResponseAdapter.HardwareFragment.toJson(writer, customScalarAdapters, value.hardwareFragment)
            }
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads the fields that exist only on FNET_DSLCustomerProduct. It is called directly on the
     * rewound reader, not through obj, so it neither opens nor closes the object and only picks
     * appointments from the object its caller is positioned in.
     */
    public object OnFNET_DSLCustomerProduct : Adapter<FNETCustomerProductQuery.OnFNET_DSLCustomerProduct> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.OnFNET_DSLCustomerProduct {
            var appointments: List<FNETCustomerProductQuery.Appointment>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null or a missing key both leave appointments null; a present array
                    // must hold non-null objects, each of them buffered because Appointment
                    // rewinds.
                    0 -> appointments =
                            Appointment.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FNETCustomerProductQuery.OnFNET_DSLCustomerProduct(
                appointments = appointments
            )
        }

        /**
         * Writes only the appointments field into the object its caller has already opened, so it
         * must be called between the caller's other fields, as FNETCustomerProduct.toJson does.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.OnFNET_DSLCustomerProduct,
        ) {
            writer.name("appointments")
            Appointment.obj(true).list().nullable().toJson(writer,
                    customScalarAdapters, value.appointments)
        }

        private val RESPONSE_NAMES: List<String> = listOf("appointments")
    }

    /**
     * Same two-pass pattern as Usage for each appointment: read __typename, rewind, and let the
     * appointment fragment read the whole object again.
     */
    public object Appointment : Adapter<FNETCustomerProductQuery.Appointment> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FNETCustomerProductQuery.Appointment {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Depends on the obj(true) wrapping in OnFNET_DSLCustomerProduct; an unbuffered reader
            // could not go back to the start of the object.
            reader.rewind()
            val appointmentFragment = AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.fromJson(reader,
                    customScalarAdapters)

            return FNETCustomerProductQuery.Appointment(
                __typename = __typename!!,
                appointmentFragment = appointmentFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FNETCustomerProductQuery.Appointment,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields follow __typename in the same object, matching the single object
            // that fromJson read twice.
            AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.toJson(writer, customScalarAdapters, value.appointmentFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
