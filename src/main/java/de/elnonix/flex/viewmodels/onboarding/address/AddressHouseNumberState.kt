/*
 * Holds progress and failure flags for the house-number address step.
 */
package de.elnonix.flex.viewmodels.onboarding.address

data class AddressHouseNumberState(
    val isLoading: Boolean = false,
    val error: Exception? = null,
)
