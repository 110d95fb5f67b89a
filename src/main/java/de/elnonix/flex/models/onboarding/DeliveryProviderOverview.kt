/*
 * Wraps one provider string; two instances are equal when the strings match.
 */
package de.elnonix.flex.models.onboarding

data class DeliveryProviderOverview(
    private var provider: String
)
