/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda2's onPinEditTextLostFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda2Callback1
    get() = {
        Unit
    }
