/*
 * Holds a line's postal address with recipient name; every field is required.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class LineAddress(
    val firstName: String,
    val lastName: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
)
