/*
 * Wraps an IBAN string; stripSpaces returns it with all spaces removed.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class Iban(val value: String) {
    fun stripSpaces(): String {
        return value.replace(" ", "")
    }
}
