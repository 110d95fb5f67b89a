/*
 * Pairs a tracking label with a tracking URL that may be null.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class DeliveryTrackingDetails(val label: String, val url: String?)
