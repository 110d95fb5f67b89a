package de.elnonix.flex.models.customer.customer_product_services

/**
 * The shipment of a SIM or hardware: its state, the providers that can deliver to the address, the
 * chosen provider, and the tracking once it is on its way.
 */
data class Delivery(
    val state: DeliveryState,
    val address: DeliveryAddress?,
    val providerId: DeliveryProviderID?,
    val trackingDetails: DeliveryTrackingDetails? = null
) {
    fun findProvider(): DeliveryProvider? = address?.deliveryPossibilities?.firstOrNull { it.id == providerId }
}
