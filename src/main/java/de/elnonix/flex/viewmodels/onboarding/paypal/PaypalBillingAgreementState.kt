/*
 * Immutable state pairing a loading flag with an optional failure; defaults mean idle and
 * error-free.
 */
package de.elnonix.flex.viewmodels.onboarding.paypal

data class PaypalBillingAgreementState(
    val isLoading: Boolean = false,
    val error: Exception? = null
)
