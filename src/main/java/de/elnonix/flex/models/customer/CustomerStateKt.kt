/*
 * Derives customer status flags from CustomerState as extension functions. Most start from
 * customerProduct's end date, then combine the first entry of lines, the first two tariffs and the
 * activation state. They call each other, so hasLineBeenActivated, isLineActive and activeTariff
 * feed many results. Nullable parts are compared against true or null, so missing data yields a
 * value rather than an exception.
 */
package de.elnonix.flex.models.customer

import de.elnonix.flex.models.customer.customer_product_services.Delivery
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineState
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberState
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.Tariff
import de.elnonix.flex.models.customer.customer_product_services.VoucherRefund

/**
 * Any end date rules out delivery; an ordered line stays in delivery until the activation state
 * gets a start date.
 */
fun CustomerState.isLineInDelivery() : Boolean =
  !isProductTerminatedOrPendingTermination()
    && hasLineBeenOrdered()
    && !hasLineActivationStarted()

/**
 * Differs from hasMNPFailed only by the problem code, which also reads as null when mnp or its
 * porting order is missing.
 */
fun CustomerState.isMNPInProgress() : Boolean =
  !isProductTerminatedOrPendingTermination()
    && mnpImport()?.state == MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS
    && mnp?.mnpPortingOrder?.problemCode == null

fun CustomerState.isMNPOrderNeeded() : Boolean =
  !isProductTerminatedOrPendingTermination()
    && isLineActive()
    && mnpImport()?.state?.isMNPNeeded == true

fun CustomerState.isOrderPendingPayment() : Boolean =
  customerProduct?.state == CustomerProductState.ORDER_PENDING_PAYMENT

/**
 * A product pending termination still allows this; one whose end date has passed does not.
 */
fun CustomerState.isPUKAvailable() : Boolean =
  isLineActive()
    && !isProductTerminated()
    && line()?.type == LineType.simType

fun CustomerState.isProductPendingTermination() : Boolean =
  customerProduct?.endDate?.isInFuture() == true

fun CustomerState.isProductTerminated() : Boolean =
  customerProduct?.endDate?.isInPast() == true

fun CustomerState.isProductTerminatedOrPendingTermination() : Boolean =
  customerProduct?.endDate != null

/**
 * Example: tariffs [A starting tomorrow, B] give B; a first tariff without a start date stays
 * active; an empty list gives null.
 */
fun CustomerState.activeTariff() : Tariff? = currentAndFutureTariffs().let {
  when {
    // A first tariff that has not started yet leaves the second one in force.
    it.first?.startDate?.isInFuture() == true -> it.second
    else -> it.first
  }
}

fun CustomerState.currentAndFutureTariffs() : Pair<Tariff?, Tariff?> =
  tariffs.firstOrNull() to tariffs.getOrNull(1)

fun CustomerState.delivery(): Delivery? =
  line()
    ?.let { deliveries[it.id] }

fun CustomerState.futureTariff() : Tariff? = currentAndFutureTariffs().second

fun CustomerState.futureTariffIfItDiffers() : Tariff? =
  when {
    // Compares product service ids: if the first tariff has not started, active and future are
    // both the second tariff, so this gives null; two null ids also count as equal.
    futureTariff()?.productService?.id != activeTariff()?.productService?.id -> futureTariff()
    else -> null
  }


fun CustomerState.hasActiveOrFutureUnterminatedPause() : Boolean =
  tariffs.any { it.isSecondaryLabel() } && !isActivePauseTerminated()

fun CustomerState.hasActivePause() : Boolean = activeTariff()?.isSecondaryLabel() == true

fun CustomerState.hasActivePaymentMethod() : Boolean =
  paymentMethod?.state == PaymentMethod.State.ACTIVE

fun CustomerState.hasBarredLine() : Boolean =
  !isProductTerminated() && customerProduct?.hasBarredLine == true

fun CustomerState.hasBrokenOrMissingPaymentMethod() : Boolean =
  needsActivePaymentMethod() && !hasActivePaymentMethod()

fun CustomerState.hasFuturePause() : Boolean = futureTariffIfItDiffers()?.isSecondaryLabel() == true

fun CustomerState.hasLineActivationStarted() : Boolean =
  customerProduct?.activationState?.hasStartDate == true

/**
 * The activation state decides whenever it is present, even when it says false; only without one
 * is the line's activation date used.
 */
fun CustomerState.hasLineBeenActivated() : Boolean =
  customerProduct?.activationState?.hasActivationDate
    ?: line()?.hasActivationDate == true

/**
 * A policy needing a manual line order relies on the line's order date; otherwise the product
 * state decides.
 */
fun CustomerState.hasLineBeenOrdered() : Boolean =
  if (customerProduct?.product?.policy?.needsManualLineOrder == true) {
    line()?.hasOrderDate ?: false
  } else {
    customerProduct?.state?.hasBeenOrdered ?: false
  }

fun CustomerState.hasMNPFailed() : Boolean =
  !isProductTerminatedOrPendingTermination()
    && mnpImport()?.state == MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS
    && mnp?.mnpPortingOrder?.problemCode != null

fun CustomerState.hasOrderPaymentFailed() : Boolean =
  customerProduct?.state == CustomerProductState.ORDER_PAYMENT_FAILED

fun CustomerState.line() : Line? = lines.firstOrNull()

fun CustomerState.mnpImport() : MobileNumber? =
  if (mobileNumber?.type == MobileNumberType.MNP)
    mobileNumber
  else
    null


/**
 * With an order fee, an ordered line already needs a payment method; without one, the line must
 * also be activated; no policy gives false.
 */
fun CustomerState.needsActivePaymentMethod() : Boolean {
  return customerProduct?.product?.policy?.let { policy ->
    if (policy.orderFeeId != null) {
      line()?.hasOrderDate == true
    } else {
      (line()?.hasOrderDate == true) && hasLineBeenActivated()
    }
  } ?: false
}

fun CustomerState.orderedRefunds() : List<VoucherRefund> = refunds.filter { !it.isOrderDateMissing() }

/**
 * Yields null for term information that is not terminated, otherwise the value as is, which may
 * itself be null.
 */
fun CustomerState.termInformationIfNotOutdated() : TermInformation? =
  termInformation.let {
    if (it != null && !it.isTerminated) {
      null
    } else {
      termInformation
    }
  }

fun CustomerState.isActivationInProgress() : Boolean {
  if (isProductTerminatedOrPendingTermination()) {
    return false
  }
  val product = customerProduct ?: return false
  // without an activation state, the line state decides
  return product.activationState?.isActivationPending
    ?: ((line()?.state == LineState.activationInProgress)
          || (line()?.state == LineState.activationFailed))
}

fun CustomerState.isActivePauseTerminated() : Boolean =
  hasActivePause() && futureTariffIfItDiffers() != null

/**
 * A pending activation whose problem the user can fix does not count as in progress, so such a
 * line can count as needing activation.
 */
fun CustomerState.isLineActivationNeeded() : Boolean =
  !isProductTerminatedOrPendingTermination()
    && hasLineBeenOrdered()
    && !isOrderPendingPayment()
    && !hasLineBeenActivated()
    && !isActivationInProgress()

// an end date that is not in the future means the line is no longer active
fun CustomerState.isLineActive() : Boolean =
  hasLineBeenActivated()
    && line()?.let { !it.endDate.let {
      // Example: an end date tomorrow is negated twice to true; no end date gives false, then
      // true; a missing line gives null, which is not false, so it counts as active.
      when {
        it != null -> !it.isInFuture()
        else -> false
      }
    } } != false

fun CustomerState.isLineBarringAvailable() : Boolean = isLineActive() && !isProductTerminated()
