/*
 * Marks whether an MNPProvider is verified or unverified.
 */
package de.elnonix.flex.models.customer.customer_product_services

enum class MNPProviderType {
    UNVERIFIED_PROVIDER, VERIFIED_PROVIDER
}
