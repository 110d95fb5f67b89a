/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda4's onPinEditTextLostFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda4Callback1
    get() = {
        Unit
    }
