/*
 * Pairs a name with an address; equality compares both private fields.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.customer.Address

data class DeliveryAddress(
    private var name: String,
    private var address: Address
)
