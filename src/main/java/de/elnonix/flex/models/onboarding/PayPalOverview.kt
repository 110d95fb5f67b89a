/*
 * Wraps one private email string; instances are equal when the emails match.
 */
package de.elnonix.flex.models.onboarding

data class PayPalOverview(
    private var email: String
)
