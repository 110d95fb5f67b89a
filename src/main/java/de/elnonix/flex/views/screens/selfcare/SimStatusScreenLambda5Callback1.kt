/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda5's onPinEditTextLostFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda5Callback1
    get() = {
        Unit
    }
