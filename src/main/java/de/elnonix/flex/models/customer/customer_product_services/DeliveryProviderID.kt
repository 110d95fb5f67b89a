/*
 * Wraps a provider identifier string, with three predefined identifiers kept in the companion.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class DeliveryProviderID(val value: String) {
    companion object {
        val paket = DeliveryProviderID("PAKET")
        val liefery = DeliveryProviderID("LIEFERY")
        val brief = DeliveryProviderID("BRIEF")
    }
}
