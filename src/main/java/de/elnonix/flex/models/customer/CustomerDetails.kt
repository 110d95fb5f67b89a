/*
 * Holds a customer's name, birth date and optional contact email.
 */
package de.elnonix.flex.models.customer

import de.elnonix.flex.models.CustomDate

data class CustomerDetails(
    val firstName: String,
    val lastName: String,
    val birthDate: CustomDate,
    val contactEmail: String?
)
