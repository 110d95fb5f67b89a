/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda4's onShowButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda4Callback3
    get() = {
        Unit
    }
