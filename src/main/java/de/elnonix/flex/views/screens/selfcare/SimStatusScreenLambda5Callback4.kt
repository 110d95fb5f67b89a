/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda5's onHideButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda5Callback4
    get() = {
        Unit
    }
