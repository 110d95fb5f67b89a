package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

/**
 * Sets a boolean state value to false.
 */
class ClearBooleanLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Repeated calls leave the value false, unlike the toggle.
        state.setBooleanState(false)
    }
}
