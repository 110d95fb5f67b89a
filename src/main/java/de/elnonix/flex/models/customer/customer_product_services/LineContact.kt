/*
 * Holds a line's contact: the phone number is required, both names are optional.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class LineContact(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String,
)
