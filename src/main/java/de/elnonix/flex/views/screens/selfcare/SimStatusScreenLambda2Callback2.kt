/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda2's onPinEditTextGainFocus.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda2Callback2
    get() = {
        Unit
    }
