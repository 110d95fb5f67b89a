/*
 * Pairs a provider string with a full delivery address, compared by value.
 */
package de.elnonix.flex.models.onboarding

data class DeliverySummaryOverview(
    private var provider: String,
    private var fullAddress: DeliveryAddress
)
