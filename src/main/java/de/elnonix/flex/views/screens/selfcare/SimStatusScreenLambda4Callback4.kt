/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda4's onHideButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda4Callback4
    get() = {
        Unit
    }
