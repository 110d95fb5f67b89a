/*
 * Bundles an activation fee price with its loading flag, error and reload callback.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.Price

data class ActivationFeeState(
    val price: Price?,
    val isLoading: Boolean,
    val error: Exception?,
    val onReload: () -> Unit
)
