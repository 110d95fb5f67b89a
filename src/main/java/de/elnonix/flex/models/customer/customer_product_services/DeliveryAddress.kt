package de.elnonix.flex.models.customer.customer_product_services

/**
 * The providers that can deliver to the delivery address.
 */
data class DeliveryAddress(val deliveryPossibilities: List<DeliveryProvider>)
