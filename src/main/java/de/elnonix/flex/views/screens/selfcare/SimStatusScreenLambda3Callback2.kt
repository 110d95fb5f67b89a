/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda3's onPinEditTextGainFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda3Callback2
    get() = {
        Unit
    }
