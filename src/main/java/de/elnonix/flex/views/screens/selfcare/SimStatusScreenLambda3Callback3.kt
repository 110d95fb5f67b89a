/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda3's onShowButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda3Callback3
    get() = {
        Unit
    }
