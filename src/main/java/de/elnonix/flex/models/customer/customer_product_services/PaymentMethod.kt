/*
 * Models a payment method as a Paypal or Sepa subclass sharing a private id and a public State.
 */
package de.elnonix.flex.models.customer.customer_product_services

import java.util.UUID

import kotlin.jvm.JvmInline

abstract class PaymentMethod(private val id: Id, val state: State) {
    /**
     * Yields the Paypal email address, or null for any other subclass such as Sepa.
     */
    val email get() = if (this is Paypal) emailAddress else null

    class Paypal(id: Id = Id(), state: State = State.ACTIVE, email: String) :
        PaymentMethod(id, state) {
        val emailAddress = email
    }

    class Sepa(
        id: Id,
        state: State,
        private val owner: String,
        private val maskedIban: String
    ) : PaymentMethod(id, state)

    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    enum class State(val state: String) {
        CREATED("CREATED"),
        ACTIVE("ACTIVE"),
        FINISHED("FINISHED"),
    }
}
