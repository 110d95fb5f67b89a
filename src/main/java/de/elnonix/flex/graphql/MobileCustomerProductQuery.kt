/*
 * Describes one GraphQL query that fetches a single mobile customer product by ID, along with the
 * Kotlin value types its reply is read into. A caller builds MobileCustomerProductQuery with the
 * product ID and three Boolean flags. serializeVariables writes those four values as JSON through
 * the variables adapter, document() supplies OPERATION_DOCUMENT, and adapter() turns the JSON
 * reply into Data holding one MobileCustomerProduct. The flags reach the server only as variables
 * that OPERATION_DOCUMENT feeds into @include directives, so a false flag leaves the matching
 * nullable fragment property null in the parsed result. Each nested class compares, hashes and
 * prints by every field it declares.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileCustomerProductQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileCustomerProductQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.MobileNumberFragment
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.TariffFragment
import de.elnonix.flex.graphql.selections.MobileCustomerProductQuerySelections

/**
 * The four constructor values are the whole variable set and are read-only. equals and hashCode
 * below use exactly these four, so two instances built with the same ID and flags compare equal
 * and hash alike.
 */
public class MobileCustomerProductQuery(
  public val customerProductID: String,
  public val includeDelivery: Boolean,
  public val includeTracking: Boolean,
  public val includeDataUsage: Boolean,
) : Query<MobileCustomerProductQuery.Data> {
  /**
   * Returns the same text on every call, because OPERATION_DOCUMENT is made only of string
   * literals. The query body and every fragment it spreads travel together in this one string.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Equal to the operation name written at the start of OPERATION_DOCUMENT, after the query
   * keyword.
   */
  public override fun name(): String = "MobileCustomerProduct"

  /**
   * A fixed string returned as it stands. Nothing in this class computes it from
   * OPERATION_DOCUMENT, so editing the document text leaves this value unchanged.
   */
  public override fun id(): String = "9ccd35c309c47cfab6ff95d1b79a5b2f6e9187ada673b5470a3165fe88953380"

  /**
   * Reads the reply through the Data response adapter wrapped with obj(), the wrapper used for
   * object-typed values, so the JSON object becomes a Data instance.
   */
  public override fun adapter(): Adapter<Data> = MobileCustomerProductQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named data of the schema's Query type, with
   * MobileCustomerProductQuerySelections.__root beneath it. The type is fully qualified because
   * the simple name Query already refers to the imported Apollo interface this class implements.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MobileCustomerProductQuerySelections.__root)
    .build()

  /**
   * Hands this whole instance to the variables adapter, which reads the four constructor
   * properties. The flags are written even when false, because the document declares all four
   * variables as non-null (String! and Boolean!).
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    MobileCustomerProductQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Identity short-circuits to true. Any other type is unequal, and two queries are equal only
   * when the ID string and all three flags match.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileCustomerProductQuery) return false

    return customerProductID == other.customerProductID
        && includeDelivery == other.includeDelivery
        && includeTracking == other.includeTracking
        && includeDataUsage == other.includeDataUsage
  }

  /**
   * Uses the usual 31-multiplier fold: start from the ID's hash, then add each flag as 1 or 0 in
   * declaration order. Example: with ID hash h, includeDelivery true and the other two false, the
   * steps give ((h*31+1)*31+0)*31+0 = h*29791+961, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    result = 31 * result + (if (includeDelivery) 1 else 0)
    result = 31 * result + (if (includeTracking) 1 else 0)
    result = 31 * result + (if (includeDataUsage) 1 else 0)
    return result
  }

  /**
   * Prints all four variables by name, so two queries that differ only in a flag are told apart in
   * logs.
   */
  public override fun toString(): String = "MobileCustomerProductQuery(customerProductID=$customerProductID, includeDelivery=$includeDelivery, includeTracking=$includeTracking, includeDataUsage=$includeDataUsage)"

  /**
   * The property holds the response key MobileCustomerProduct, with a lower-case first letter.
   */
  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data {
    /**
     * Data has a single field, so equality rests entirely on the nested MobileCustomerProduct and
     * its own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return mobileCustomerProduct == other.mobileCustomerProduct
    }

    /**
     * With one field, the hash is just that field's hash. Nothing else is folded in.
     */
    public override fun hashCode(): Int {
      var result = mobileCustomerProduct.hashCode()
      return result
    }

    public override fun toString(): String = "Data(MobileCustomerProduct=$mobileCustomerProduct)"
  }

  /**
   * Nullability follows the selection. funkDataUsage and flexDataUsage are null when
   * includeDataUsage is false or when __typename does not match the fragment's type. sims and
   * tariffCustomerProductServices are never null, but they may be empty.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val productId: String,
    public val starts: String,
    public val ends: String?,
    public val remainingPause: Int,
    public val terminationMode: String?,
    public val customLabel: String?,
    public val hasBarredLine: Boolean,
    public val lineActivationState: LineActivationState?,
    public val mobileNumbers: List<MobileNumber>?,
    public val sims: List<Sim>,
    public val activePaymentMethod: ActivePaymentMethod?,
    public val tariffCustomerProductServices: List<TariffCustomerProductService>,
    public val funkDataUsage: FUNKDataUsage?,
    public val flexDataUsage: FLEXDataUsage?,
  ) {
    /**
     * Compares all seventeen fields. The list fields use List equality, which goes element by
     * element in order, so the same sims in a different order compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileCustomerProduct) return false

      return __typename == other.__typename
          && id == other.id
          && state == other.state
          && productId == other.productId
          && starts == other.starts
          && ends == other.ends
          && remainingPause == other.remainingPause
          && terminationMode == other.terminationMode
          && customLabel == other.customLabel
          && hasBarredLine == other.hasBarredLine
          && lineActivationState == other.lineActivationState
          && mobileNumbers == other.mobileNumbers
          && sims == other.sims
          && activePaymentMethod == other.activePaymentMethod
          && tariffCustomerProductServices == other.tariffCustomerProductServices
          && funkDataUsage == other.funkDataUsage
          && flexDataUsage == other.flexDataUsage
    }

    /**
     * Folds the fields in the same order equals checks them. A null nullable field adds 0 and the
     * Boolean adds 1 or 0. Distinct values can therefore collide, for example ends null versus an
     * ends string hashing to 0, and equals still separates them.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + state.hashCode()
      result = 31 * result + productId.hashCode()
      result = 31 * result + starts.hashCode()
      // ends is the first nullable field. The ?: 0 pattern repeats for every nullable field below
      // it.
      result = 31 * result + (ends?.hashCode() ?: 0)
      result = 31 * result + remainingPause.hashCode()
      result = 31 * result + (terminationMode?.hashCode() ?: 0)
      result = 31 * result + (customLabel?.hashCode() ?: 0)
      result = 31 * result + (if (hasBarredLine) 1 else 0)
      result = 31 * result + (lineActivationState?.hashCode() ?: 0)
      // mobileNumbers is nullable as a whole, unlike sims and tariffCustomerProductServices. Among
      // the lists, only it takes the ?: 0 branch.
      result = 31 * result + (mobileNumbers?.hashCode() ?: 0)
      result = 31 * result + sims.hashCode()
      result = 31 * result + (activePaymentMethod?.hashCode() ?: 0)
      result = 31 * result + tariffCustomerProductServices.hashCode()
      // Both data-usage fragments are null whenever includeDataUsage was false, and each then adds
      // 0.
      result = 31 * result + (funkDataUsage?.hashCode() ?: 0)
      result = 31 * result + (flexDataUsage?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "MobileCustomerProduct(__typename=$__typename, id=$id, state=$state, productId=$productId, starts=$starts, ends=$ends, remainingPause=$remainingPause, terminationMode=$terminationMode, customLabel=$customLabel, hasBarredLine=$hasBarredLine, lineActivationState=$lineActivationState, mobileNumbers=$mobileNumbers, sims=$sims, activePaymentMethod=$activePaymentMethod, tariffCustomerProductServices=$tariffCustomerProductServices, fUNKDataUsage=$funkDataUsage, fLEXDataUsage=$flexDataUsage)"
  }

  /**
   * started, problem and finished are each nullable and are matched by the nullable-aware equals
   * and hashCode below. The time values stay as the strings received; this class does not parse
   * them.
   */
  public data class LineActivationState(
    public val __typename: String,
    public val started: String?,
    public val problem: Problem?,
    public val finished: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LineActivationState) return false

      return __typename == other.__typename
          && started == other.started
          && problem == other.problem
          && finished == other.finished
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (started?.hashCode() ?: 0)
      result = 31 * result + (problem?.hashCode() ?: 0)
      result = 31 * result + (finished?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "LineActivationState(__typename=$__typename, started=$started, problem=$problem, finished=$finished)"
  }

  /**
   * message is the only text here declared non-null. description may be null, and hashCode then
   * adds 0 for it.
   */
  public data class Problem(
    public val __typename: String,
    public val isFixableByUser: Boolean,
    public val message: String,
    public val description: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Problem) return false

      return __typename == other.__typename
          && isFixableByUser == other.isFixableByUser
          && message == other.message
          && description == other.description
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (if (isFixableByUser) 1 else 0)
      result = 31 * result + message.hashCode()
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "Problem(__typename=$__typename, isFixableByUser=$isFixableByUser, message=$message, description=$description)"
  }

  /**
   * Pairs the runtime __typename with the MobileNumberFragment data. Per OPERATION_DOCUMENT, that
   * fragment also selects otherContract when the number is an MNPImportCustomerProductService.
   */
  public data class MobileNumber(
    public val __typename: String,
    public val mobileNumberFragment: MobileNumberFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileNumber) return false

      return __typename == other.__typename
          && mobileNumberFragment == other.mobileNumberFragment
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + mobileNumberFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "MobileNumber(__typename=$__typename, mobileNumberFragment=$mobileNumberFragment)"
  }

  /**
   * lineFragment is always present. simDelivery and simTrackingDetails are each null when their
   * flag is false. They are also null when the line is not a SIMCustomerProductService, because
   * both fragments are declared on that type.
   */
  public data class Sim(
    public val __typename: String,
    public val lineFragment: LineFragment,
    public val simDelivery: SIMDelivery?,
    public val simTrackingDetails: SIMTrackingDetails?,
  ) {
    /**
     * Both nullable fragments take part in equality. The same line fetched once with
     * includeDelivery true and once with it false therefore compares unequal when only one result
     * holds delivery data.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sim) return false

      return __typename == other.__typename
          && lineFragment == other.lineFragment
          && simDelivery == other.simDelivery
          && simTrackingDetails == other.simTrackingDetails
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + lineFragment.hashCode()
      result = 31 * result + (simDelivery?.hashCode() ?: 0)
      result = 31 * result + (simTrackingDetails?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "Sim(__typename=$__typename, lineFragment=$lineFragment, sIMDelivery=$simDelivery, sIMTrackingDetails=$simTrackingDetails)"
  }

  /**
   * Wraps PaymentMethodFragment. Per OPERATION_DOCUMENT, that fragment carries either PayPal payer
   * details or SEPA account fields, depending on the concrete payment type.
   */
  public data class ActivePaymentMethod(
    public val __typename: String,
    public val paymentMethodFragment: PaymentMethodFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActivePaymentMethod) return false

      return __typename == other.__typename
          && paymentMethodFragment == other.paymentMethodFragment
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + paymentMethodFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActivePaymentMethod(__typename=$__typename, paymentMethodFragment=$paymentMethodFragment)"
  }

  /**
   * One entry per tariff service. The wrapped TariffFragment reaches the nested productServiceInfo
   * through ProductServiceFragment.
   */
  public data class TariffCustomerProductService(
    public val __typename: String,
    public val tariffFragment: TariffFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TariffCustomerProductService) return false

      return __typename == other.__typename
          && tariffFragment == other.tariffFragment
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + tariffFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "TariffCustomerProductService(__typename=$__typename, tariffFragment=$tariffFragment)"
  }

  /**
   * Holds the operation text, so document() needs no instance state.
   */
  public companion object {
    /**
     * Has a getter and no backing field. Each access evaluates the concatenation, which is made
     * only of literals. The \$ escapes stop Kotlin from treating the GraphQL variables as string
     * templates. Every fragment that is spread, directly or through another fragment (for example,
     * DeliveryPossibilityFragment inside SIMDelivery), is defined in this same string, as GraphQL
     * requires.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query MobileCustomerProduct(\$customerProductID: String!, \$includeDelivery: Boolean!, \$includeTracking: Boolean!, \$includeDataUsage: Boolean!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id state productId starts ends remainingPause terminationMode customLabel hasBarredLine lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } mobileNumbers { __typename ...MobileNumberFragment } sims { __typename ...LineFragment ...SIMDelivery @include(if: \$includeDelivery) ...SIMTrackingDetails @include(if: \$includeTracking) } activePaymentMethod { __typename ...PaymentMethodFragment } tariffCustomerProductServices { __typename ...TariffFragment } ...FUNKDataUsage @include(if: \$includeDataUsage) ...FLEXDataUsage @include(if: \$includeDataUsage) } } " +
        " fragment MobileNumberFragment on MobileNumberCPS { __typename id number state ordered productServiceId ... on MNPImportCustomerProductService { otherContract { __typename mobileNumber mobileNumberIsVerified } } } " +
        " fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } } " +
        " fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate } " +
        " fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } } " +
        " fragment SIMTrackingDetails on SIMCustomerProductService { __typename id delivery { __typename state trackingDetails { __typename stateId stateLabel trackingURL } } } " +
        " fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } } " +
        " fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } } " +
        " fragment TariffFragment on TariffCustomerProductService { __typename id state productServiceId productServiceInfo { __typename ...ProductServiceFragment } starts ends } " +
        " fragment FUNKDataUsage on FUNKCustomerProduct { __typename mobileNumbers { __typename id usage { __typename usedDataPercentage } } } " +
        " fragment DataUsageFragment on Usage { __typename usedData { __typename from to quotaInByte usedInByte period } } " +
        " fragment FLEXDataUsage on FLEXCustomerProduct { __typename mobileNumbers { __typename id usage { __typename ...DataUsageFragment } } }"
  }
}
