/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda3's onPinEditTextLostFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda3Callback1
    get() = {
        Unit
    }
