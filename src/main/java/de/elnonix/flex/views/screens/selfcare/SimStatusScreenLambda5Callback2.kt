/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda5's onPinEditTextGainFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda5Callback2
    get() = {
        Unit
    }
