/*
 * Pairs a payment method id with a challenge URL.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class PaypalApprovalChallenge(
    val id: PaymentMethod.Id,
    val url: String
)
