/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda4's onPinEditTextGainFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda4Callback2
    get() = {
        Unit
    }
