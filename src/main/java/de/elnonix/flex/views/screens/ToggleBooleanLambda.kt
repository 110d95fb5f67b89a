/*
 * A no-argument callback bound to one MutableState<Boolean>.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

/**
 * Toggles a boolean state value.
 */
class ToggleBooleanLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Writes back the negated current value: true becomes false.
        state.setBooleanState(!state.isBooleanStateTrue())
    }
}
