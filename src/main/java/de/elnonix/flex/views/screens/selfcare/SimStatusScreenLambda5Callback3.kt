/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda5's onShowButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda5Callback3
    get() = {
        Unit
    }
