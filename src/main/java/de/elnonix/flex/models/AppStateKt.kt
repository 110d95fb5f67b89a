/*
 * Derives which app features are available from AppState by combining feature flags, line and
 * product state, and local picks. Most checks switch off under maintenance or for a terminated
 * product. The current product resolved by product feeds the termination, voucher, delivery and
 * SIM rules, so changing its precedence shifts all of them.
 */
package de.elnonix.flex.models

import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.customer.CustomerProductReference
import de.elnonix.flex.models.customer.CustomerProductState
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.customer.customer_product_services.Voucher
import de.elnonix.flex.models.customer.delivery
import de.elnonix.flex.models.customer.hasBarredLine
import de.elnonix.flex.models.customer.hasLineActivationStarted
import de.elnonix.flex.models.customer.hasLineBeenActivated
import de.elnonix.flex.models.customer.hasLineBeenOrdered
import de.elnonix.flex.models.customer.hasOrderPaymentFailed
import de.elnonix.flex.models.customer.isLineActive
import de.elnonix.flex.models.customer.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.models.customer.orderedRefunds

internal fun AppState.isDashboardAvailable(): Boolean =
    isSignedIn || localState.unconfirmedUser != null || localState.customerId != null

/**
 * Sign-up must be enabled and the product must not be terminated. With SIM delivery, onboarding
 * stays open until the line is ordered or payment fails. Otherwise it closes on an activation
 * problem or once activation starts.
 */
internal fun AppState.isOnboardingAvailable(): Boolean =
    this.features.signUpEnabled && !customerState.isProductTerminatedOrPendingTermination() && when {
        hasSimForDelivery ->
            !customerState.hasLineBeenOrdered() && !customerState.hasOrderPaymentFailed()

        else -> {
            val hasActivationProblem =
                customerState.customerProduct?.activationState?.hasProblem
            // A null hasProblem, from a missing customer product or activation state, counts as no
            // problem.
            when (hasActivationProblem) {
                true -> false
                else -> !customerState.hasLineActivationStarted()
            }
        }
    }

/**
 * Requires no maintenance and an active line that is neither terminated nor barred, the same rule
 * as a tariff change.
 */
internal fun AppState.isPauseAvailable(): Boolean =
    !this.features.maintenanceEnabled && customerState.isLineActive() &&
        !customerState.isProductTerminatedOrPendingTermination() &&
        !customerState.hasBarredLine()

internal fun AppState.isTariffChangeAvailable(): Boolean =
    !this.features.maintenanceEnabled && customerState.isLineActive() &&
        !customerState.isProductTerminatedOrPendingTermination() &&
        !customerState.hasBarredLine()

internal fun AppState.isRouterConfigEnabled(): Boolean =
    this.features.routerConfigEnabled || this.localState.isRouterConfigEnabled

internal fun AppState.isTerminationAvailable(): Boolean =
    !this.features.maintenanceEnabled && when {
        customerState.isProductTerminatedOrPendingTermination() -> false
        // A product with a termination condition can be terminated once ordered; any other product
        // only once the line is activated.
        product.policy.terminationCondition != null -> customerState.hasLineBeenOrdered()
        else -> customerState.hasLineBeenActivated()
    }

/**
 * Returns null when the policy names no automatic provider or no delivery address data is known.
 */
internal fun AppState.deliveryProviderForAutomaticSelection(): DeliveryProvider? {
    val policyDeliveryProviderId = product.policy.automaticDeliveryProvider ?: return null
    // When the policy id matches none, falls back to the first delivery possibility, or null
    // on an empty list.
    val deliveryPossibilities = customerState.delivery()?.address?.deliveryPossibilities ?: return null
    return deliveryPossibilities
        .firstOrNull { it.id == policyDeliveryProviderId }
        ?: deliveryPossibilities.firstOrNull()
}

internal val AppState.selectedCustomerProduct: CustomerProductReference?
    get() {
        val allProducts: List<CustomerProductReference> =
            customerState.customer?.customerProductReferences ?: return null
        val preselectedId = localState.selectedCustomerProductId
        // Only an explicitly stored selection matches; a null or unknown selectedCustomerProductId
        // gives null rather than a default reference.
        return allProducts.firstOrNull { preselectedId != null && it.id == preselectedId }
    }

// picked tariff first, then the selected customer product, then the default product
internal val AppState.product: Product
    get() = localState.pickedTariff?.product ?: selectedCustomerProduct?.product ?: Product.flexProduct

/**
 * A pool number picked locally wins over the customer's mobile number; other picked kinds fall
 * through to that number.
 */
internal val AppState.selectedPhoneNumber: PhoneNumber?
    get() = (localState.pickedPhoneNumber as? PickedNumber.PickedPoolNumber)?.phoneNumber
        ?: customerState.mobileNumber?.number

internal val AppState.hasActivationFeeRefund: Boolean
    get() = customerState.orderedRefunds().isNotEmpty() || voucherForCurrentProduct != null

internal val AppState.hasSimForDelivery: Boolean
    get() = when (val line = customerState.line()) {
        null -> !hasActivationFeeRefund
        else -> product.policy.isSimAlwaysDelivered || line.shouldBeDelivered ?: false
    }

internal val AppState.voucherForCurrentProduct: Voucher?
    get() = localState.voucher?.takeIf { it.isValidFor(product) }

internal fun AppState.areInvoicesAvailable(): Boolean =
    customerState.hasLineBeenOrdered() || customerState.isProductTerminatedOrPendingTermination()

internal fun AppState.isPayPalAvailable(): Boolean =
    customerState.hasLineBeenOrdered() ||
        customerState.customerProduct?.state == CustomerProductState.ORDER_PAYMENT_FAILED

/**
 * An empty reference list gives true, but a missing customer or list gives false.
 */
internal fun AppState.isDeleteAccountAvailable(): Boolean =
    customerState.customer?.customerProductReferences?.all { it.isCompleted } ?: false

internal fun AppState.isRatingDialogEnabled(): Boolean =
    this.features.ratingIsEnabled && customerState.isLineActive() &&
        !customerState.isProductTerminatedOrPendingTermination()
