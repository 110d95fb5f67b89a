/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda2's onShowButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda2Callback3
    get() = {
        Unit
    }
