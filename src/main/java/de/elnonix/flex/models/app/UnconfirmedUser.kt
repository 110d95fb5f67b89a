/*
 * Holds a customer id together with an email address.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.customer.Customer

data class UnconfirmedUser(
    val customerId: Customer.Id,
    val email: String
)
