/*
 * Holds one immutable snapshot of local app state, made of customer-domain ids and objects plus
 * user-interface flags and counters.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.Voucher

/**
 * Every property has a default, so LocalAppState() is a start state in which null marks each unset
 * value and every flag is false except isRouterConfigEnabled, which starts true; since the
 * properties are vals, a change means building a new instance, for example with the generated
 * copy().
 */
data class LocalAppState(
    val customerId: Customer.Id? = null,
    val selectedCustomerProductId: CustomerProduct.Id? = null,
    val pickedTariff: PickedTariff? = null,
    val pickedPhoneNumber: PickedNumber? = null,
    val hasGivenAdConsent: Boolean = false,
    val unconfirmedUser: UnconfirmedUser? = null,
    val paypalChallengeID: PaymentMethod.Id? = null,
    val lastDataUsageCircleAngle: Int? = null,
    val ratingCount: Int? = null,
    val funkShareIconState: FunkShareIconState = FunkShareIconState(),
    val isRouterConfigEnabled: Boolean = true,
    val voucher: Voucher? = null,
    val shouldShowQrCodeInDashboard: Boolean = false,
    val address: Address? = null,
    val shouldSkipAvailabilityCheck: Boolean = false,
    val didUpdateInvalidDslOrderData: Boolean = false
)
