/*
 * Wraps an ICCID string, created only through of, which passes the value through as is.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class Iccid private constructor(val value: String) {
    companion object {
        fun of(value: String): Iccid {
            return Iccid(value)
        }
    }
}
