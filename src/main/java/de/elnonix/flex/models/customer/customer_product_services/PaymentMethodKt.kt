/*
 * Parses a State from its exact string; other input, including "active" in lower case, yields
 * CREATED.
 */
package de.elnonix.flex.models.customer.customer_product_services

fun String.toPaymentMethodState(): PaymentMethod.State = when (this) {
    PaymentMethod.State.CREATED.state -> PaymentMethod.State.CREATED
    PaymentMethod.State.ACTIVE.state -> PaymentMethod.State.ACTIVE
    PaymentMethod.State.FINISHED.state -> PaymentMethod.State.FINISHED
    else -> PaymentMethod.State.CREATED
}
