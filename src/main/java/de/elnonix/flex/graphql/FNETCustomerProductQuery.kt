/*
 * Defines a GraphQL query for Apollo Kotlin that fetches one customer product by ID, with six
 * boolean variables that switch optional parts of the selection on or off. The query object
 * supplies Apollo with the query text, the seven variables serialized as JSON, a response adapter
 * and the root field and selections used for cached reads and writes. The parsed response is a
 * tree of nested data classes rooted at Data. Fields that the document guards with @include are
 * nullable in these classes, so a false flag shows up as an absent value rather than an error.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.FNETCustomerProductQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETCustomerProductQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.AppointmentFragment
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DataUsageFragment
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.TariffFragment
import de.elnonix.flex.graphql.fragment.VoucherRefundFragment
import de.elnonix.flex.graphql.selections.FNETCustomerProductQuerySelections

/**
 * Holds the variables for one request and implements the Apollo Query contract. Two instances with
 * the same ID and flags are interchangeable, because equals and hashCode compare only these seven
 * values.
 */
@StabilityInferred(parameters = 0)
class FNETCustomerProductQuery(
  val customerProductID: String,
  val includeDelivery: Boolean,
  val includeTracking: Boolean,
  val includeDataUsage: Boolean,
  val includeHardware: Boolean,
  val includeOrderData: Boolean,
  val includeAppointments: Boolean
) : Query<FNETCustomerProductQuery.Data> {
  /**
   * Parsing is delegated to the response adapter, and obj() wraps it so that it reads the
   * top-level JSON object into Data.
   */
  override fun adapter(): Adapter<FNETCustomerProductQuery.Data> = FNETCustomerProductQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passing this lets the variables adapter read all seven constructor values, which become the
    // variables declared at the top of DOCUMENT.
    FNETCustomerProductQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }
  /**
   * Returns the full query text, including every fragment it references, so the server receives
   * one self-contained document.
   */
  override fun document(): String = DOCUMENT

  override fun rootField(): CompiledField {
    // The root field is the Query type with the precomputed customer-product selections, and
    // Apollo walks it when it reads or writes this operation's data in a normalized cache.
    return CompiledField.Builder(
            name = "data",
            type = de.elnonix.flex.graphql.type.Query.type
        )
          .selections(FNETCustomerProductQuerySelections.customerProductSelections).build()
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    // Every flag takes part in the comparison, so requests that differ only in an @include flag
    // are never equal, since they select different fields.
    return other is FNETCustomerProductQuery &&
        customerProductID == other.customerProductID &&
        includeDelivery == other.includeDelivery &&
        includeTracking == other.includeTracking &&
        includeDataUsage == other.includeDataUsage &&
        includeHardware == other.includeHardware &&
        includeOrderData == other.includeOrderData &&
        includeAppointments == other.includeAppointments

}

  override fun hashCode(): Int {
    // Follows the usual multiply-by-31 scheme, with each flag adding 0 or 1. For example, with
    // only includeOrderData true the result is the ID's hash times 31^6 plus 31, because one more
    // multiplication follows that flag. Int overflow wraps silently, which is harmless for
    // hashing.
    var h = customerProductID.hashCode()
    h *= 31
    h += if (includeDelivery) 1 else 0
    h *= 31
    h += if (includeTracking) 1 else 0
    h *= 31
    h += if (includeDataUsage) 1 else 0
    h *= 31
    h += if (includeHardware) 1 else 0
    h *= 31
    h += if (includeOrderData) 1 else 0
    h *= 31
    h += if (includeAppointments) 1 else 0
    return h
  }

  /**
   * Returns a fixed identifier string that is the same for every instance whatever the variable
   * values are, unlike equals and hashCode.
   */
  override fun id(): String = "afbe12f8cc35bf13381c3cec4919616e6aec1dd4dce798bef46e7e47e70e0f89"

  /**
   * Must match the operation name written after the query keyword in DOCUMENT.
   */
  override fun name(): String = "FNETCustomerProduct"

  /**
   * Lists every variable so that logged requests can be told apart by their flags.
   */
  override fun toString(): String = "FNETCustomerProductQuery(customerProductID=${ customerProductID }, includeDelivery=${ includeDelivery }, includeTracking=${ includeTracking }, includeDataUsage=${ includeDataUsage }, includeHardware=${ includeHardware }, includeOrderData=${ includeOrderData }, includeAppointments=${ includeAppointments })"

  /**
   * Top-level response holder, whose single product field carries the result of the
   * FNETCustomerProduct root selection.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val product: FNETCustomerProduct
  ) : Query.Data

  /**
   * Mirrors the fields selected on FNETCustomerProduct. usage is null unless includeDataUsage was
   * true, and hardwares is null unless includeHardware was true. onDslCustomerProduct carries the
   * fields from the inline fragment on FNET_DSLCustomerProduct.
   */
  @StabilityInferred(parameters = 0)
  data class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val state: String,
    val productId: String,
    val starts: String,
    val ends: String?,
    val terminationMode: String?,
    val customLabel: String?,
    val hasBarredLine: Boolean,
    val lineActivationState: LineActivationState,
    val usage: Usage?,
    val lines: List<Line>,
    val activePaymentMethod: ActivePaymentMethod?,
    val tariffs: List<Tariff>,
    val voucherRefunds: List<VoucherRefund>,
    val hardwares: List<Hardware>?,
    val onDslCustomerProduct: OnFNET_DSLCustomerProduct?
  )

  /**
   * Activation progress of the product's lines, in which started, finished and problem are each
   * optional in the selection.
   */
  @StabilityInferred(parameters = 0)
  data class LineActivationState(
    val __typename: String,
    val started: String?,
    val problem: Problem?,
    val finished: String?
  )

  /**
   * Describes what blocks activation. isFixableByUser and message are always present, while
   * description may be null.
   */
  @StabilityInferred(parameters = 0)
  data class Problem(
    val __typename: String,
    val isFixableByUser: Boolean,
    val message: String,
    val description: String?
  )

  /**
   * Each of the following wrapper classes keeps __typename next to a named fragment, so shared
   * fragment types can be reused across queries.
   */
  @StabilityInferred(parameters = 0)
  data class Usage(
    val __typename: String,
    val dataUsageFragment: DataUsageFragment
  )

  /**
   * lineFragment is requested unconditionally. The other three fragments each depend on their own
   * flag (includeDelivery, includeTracking, includeOrderData) and also on the line's concrete
   * type, which is SIMCustomerProductService for the first two and DSLLineCustomerProductService
   * for order data.
   */
  @StabilityInferred(parameters = 0)
  data class Line(
    val __typename: String,
    val lineFragment: LineFragment,
    val simDelivery: SIMDelivery?,
    val simTrackingDetails: SIMTrackingDetails?,
    val dslLineOrderData: DSLLineOrderData?
  )

  @StabilityInferred(parameters = 0)
  data class ActivePaymentMethod(
    val __typename: String,
    val paymentMethodFragment: PaymentMethodFragment
  )

  @StabilityInferred(parameters = 0)
  data class Tariff(
    val __typename: String,
    val tariffFragment: TariffFragment
  )

  @StabilityInferred(parameters = 0)
  data class VoucherRefund(
    val __typename: String,
    val voucherRefundFragment: VoucherRefundFragment
  )

  /**
   * HardwareFragment is declared on AdhocPaidHardware, so the field is nullable and holds a value
   * only for elements of that type.
   */
  @StabilityInferred(parameters = 0)
  data class Hardware(
    val __typename: String,
    val hardwareFragment: HardwareFragment?
  )

  /**
   * Holds fields that apply only when the product is an FNET_DSLCustomerProduct. appointments is
   * additionally null unless includeAppointments was true.
   */
  @StabilityInferred(parameters = 0)
  data class OnFNET_DSLCustomerProduct(
    val appointments: List<Appointment>?
  )

  /**
   * One booked appointment. Its fragment renames confirmedByProvider to confirmed.
   */
  @StabilityInferred(parameters = 0)
  data class Appointment(
    val __typename: String,
    val appointmentFragment: AppointmentFragment
  )

  companion object {
    // Each ${'$'} inserts a literal dollar sign so Kotlin does not treat the GraphQL variable
    // names as string templates. Any change to the fragments here must stay in step with the
    // response adapter, the selections and the fragment classes, or parsing will not match what
    // the server returns.
    val DOCUMENT: String
      get() = """query FNETCustomerProduct(${'$'}customerProductID: String!, ${'$'}includeDelivery: Boolean!, ${'$'}includeTracking: Boolean!, ${'$'}includeDataUsage: Boolean!, ${'$'}includeHardware: Boolean!, ${'$'}includeOrderData: Boolean!, ${'$'}includeAppointments: Boolean!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id state productId starts ends terminationMode customLabel hasBarredLine lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } usage @include(if: ${'$'}includeDataUsage) { __typename ...DataUsageFragment } lines { __typename ...LineFragment ...SIMDelivery @include(if: ${'$'}includeDelivery) ...SIMTrackingDetails @include(if: ${'$'}includeTracking) ...DSLLineOrderData @include(if: ${'$'}includeOrderData) } activePaymentMethod { __typename ...PaymentMethodFragment } tariffs { __typename ...TariffFragment } voucherRefunds { __typename ...VoucherRefundFragment } hardwares @include(if: ${'$'}includeHardware) { __typename ...HardwareFragment } ... on FNET_DSLCustomerProduct { appointments @include(if: ${'$'}includeAppointments) { __typename ...AppointmentFragment } } } }  fragment DataUsageFragment on Usage { __typename usedData { __typename from to quotaInByte usedInByte period } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }  fragment SIMTrackingDetails on SIMCustomerProductService { __typename id delivery { __typename state trackingDetails { __typename stateId stateLabel trackingURL } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment TariffFragment on TariffCustomerProductService { __typename id state productServiceId productServiceInfo { __typename ...ProductServiceFragment } starts ends }  fragment VoucherRefundFragment on VoucherRefund { __typename id state ordered productServiceId productServiceInfo { __typename ...ProductServiceFragment } }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }  fragment AppointmentFragment on AppointmentCustomerProductService { __typename id productServiceId booked ends confirmed: confirmedByProvider date timeSlot }"""
  }
}
