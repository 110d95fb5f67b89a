/*
 * Pairs a delivery address with a list of delivery providers; equality compares the address and
 * the list elements.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.customer.customer_product_services.DeliveryProvider

data class DeliveryOption(
    private var deliveryAddress: DeliveryAddress,
    private var deliveryPossibilities: List<DeliveryProvider>
)
