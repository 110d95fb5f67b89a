/*
 * Holds the current DSLProvider id and an optional LineAddress of the current owner.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class PortingInfo(
    val currentProviderId: DSLProvider.Id,
    val currentOwner: LineAddress?
)
