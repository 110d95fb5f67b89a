/*
 * Identifies a payment method by its typed id alone: equality and hashing use only that id, and
 * the companion offers two predefined methods that any instance with the same id string equals.
 */
package de.elnonix.flex.models.customer.product_services

import kotlin.jvm.JvmInline

public class PaymentMethodProductService {
    public val id: Id

    public constructor(id: Id) {
        this.id = id
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodProductService) return false

        if (this.id != other.id) return false

        return true
    }

    public override fun hashCode(): Int {
        // Returns the id's hash directly, matching equals, which compares nothing but the id.
        return this.id.hashCode()
    }

    public override fun toString(): String = "PaymentMethodProductService(id=${this.id})"

    @JvmInline
    public value class Id constructor(public val `value`: String)

    public companion object {
        /**
         * Any instance built with Id("31") equals methodOne, since comparison is by the wrapped
         * string.
         */
        public val methodOne: PaymentMethodProductService = PaymentMethodProductService(id = Id("31"))

        public val methodTwo: PaymentMethodProductService = PaymentMethodProductService(id = Id("32"))
    }
}
