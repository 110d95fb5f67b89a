/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda2's onHideButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda2Callback4
    get() = {
        Unit
    }
