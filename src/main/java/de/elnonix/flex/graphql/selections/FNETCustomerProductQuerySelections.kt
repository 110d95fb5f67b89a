/*
 * Describes the main query for a fixed-network customer product. It reads state, dates, barring,
 * activation state, lines, payment method, tariffs, voucher refunds and, depending on the product
 * type and on boolean variables, usage, hardware and appointments. Each CompiledCondition with
 * false as its second value behaves like @include(if:), so the marked part is requested only when
 * the named variable is true. The private lists nest bottom-up into __FNETCustomerProduct, which
 * the single public root field embeds. That nesting forces their declaration order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.fragment.selections.DataUsageFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.fragment.selections.SIMTrackingDetailsSelections
import de.elnonix.flex.graphql.fragment.selections.TariffFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.VoucherRefundFragmentSelections
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.LineActivationStateProblem
import de.elnonix.flex.graphql.type.LineCustomerProductService
import de.elnonix.flex.graphql.type.PaymentMethodBase
import de.elnonix.flex.graphql.type.TariffCustomerProductService
import de.elnonix.flex.graphql.type.Usage
import de.elnonix.flex.graphql.type.VoucherRefund

object FNETCustomerProductQuerySelections {
  /**
   * Problem details: isFixableByUser and message are required, and description is optional.
   */
  private val __problem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFixableByUser",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * started, finished and problem are all nullable, so an activation that has not begun may return
   * none of them.
   */
  private val __lineActivationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problem",
      type = LineActivationStateProblem.type
    ).selections(__problem).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Usage is read only through DataUsageFragmentSelections.__root on the single type Usage.
   */
  private val __usage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Usage",
      possibleTypes = listOf("Usage")
    ).selections(DataUsageFragmentSelections.__root).build()
  )

  /**
   * Every SIM or DSL line reads LineFragmentSelections, and the further fragments stack on top by
   * type and variable. Example: with includeDelivery true, includeTracking false and
   * includeOrderData true, a SIM line adds delivery fields but no tracking fields, and a DSL line
   * adds order data.
   */
  private val __lines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).selections(LineFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).condition(listOf(CompiledCondition("includeDelivery", false))).selections(SIMDeliverySelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).condition(listOf(CompiledCondition("includeTracking", false))).selections(SIMTrackingDetailsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).condition(listOf(CompiledCondition("includeOrderData", false))).selections(DSLLineOrderDataSelections.__root).build()
  )

  /**
   * The payment method fragment matches only the PayPal and SEPA types; any other type yields just
   * __typename.
   */
  private val __activePaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentMethodBase",
      possibleTypes = listOf("PaypalPaymentMethod", "SepaPaymentMethod")
    ).selections(PaymentMethodFragmentSelections.selections).build()
  )

  private val __tariffs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffCustomerProductService",
      possibleTypes = listOf("TariffCustomerProductService")
    ).selections(TariffFragmentSelections.selections).build()
  )

  private val __voucherRefunds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VoucherRefund",
      possibleTypes = listOf("VoucherRefund")
    ).selections(VoucherRefundFragmentSelections.selections).build()
  )

  /**
   * The fragment matches AdhocPaidHardware only; other hardware types read just __typename.
   */
  private val __hardwares: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdhocPaidHardware",
      possibleTypes = listOf("AdhocPaidHardware")
    ).selections(HardwareFragmentSelections.selections).build()
  )

  private val __appointments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppointmentCustomerProductService",
      possibleTypes = listOf("AppointmentCustomerProductService")
    ).selections(AppointmentFragmentSelections.selections).build()
  )

  /**
   * Holds the appointments field, shown only when the product type is FNET_DSLCustomerProduct and
   * includeAppointments is true; it has no __typename because the enclosing list already requests
   * it.
   */
  private val __onFNET_DSLCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appointments",
      type = AppointmentCustomerProductService.type.notNull().list().notNull()
    ).condition(listOf(CompiledCondition("includeAppointments", false))).selections(__appointments).build()
  )

  /**
   * usage is Usage! but is dropped from the request when includeDataUsage is false. hardwares is
   * [HardwareCustomerProductService!], so unlike the other lists it may be null, and it is
   * requested only when includeHardware is true. The final fragment adds appointments for DSL
   * products only.
   */
  private val __FNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "starts",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "terminationMode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "customLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineActivationState",
      type = LineActivationState.type
    ).selections(__lineActivationState).build(),
    CompiledField.Builder(
      name = "usage",
      type = Usage.type.notNull()
    ).condition(listOf(CompiledCondition("includeDataUsage", false))).selections(__usage).build(),
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.type.notNull().list().notNull()
    ).selections(__lines).build(),
    CompiledField.Builder(
      name = "activePaymentMethod",
      type = PaymentMethodBase.type
    ).selections(__activePaymentMethod).build(),
    CompiledField.Builder(
      name = "tariffs",
      type = TariffCustomerProductService.type.notNull().list().notNull()
    ).selections(__tariffs).build(),
    CompiledField.Builder(
      name = "voucherRefunds",
      type = VoucherRefund.type.notNull().list().notNull()
    ).selections(__voucherRefunds).build(),
    CompiledField.Builder(
      name = "hardwares",
      type = HardwareCustomerProductService.type.notNull().list()
    ).condition(listOf(CompiledCondition("includeHardware", false))).selections(__hardwares).build(),
    CompiledFragment.Builder(
      typeCondition = "FNET_DSLCustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct")
    ).selections(__onFNET_DSLCustomerProduct).build()
  )

  /**
   * Root field; customerProductId takes the customerProductID variable, while the six include
   * variables act only inside the nested lists.
   */
  val customerProductSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__FNETCustomerProduct).build()
  )
}
