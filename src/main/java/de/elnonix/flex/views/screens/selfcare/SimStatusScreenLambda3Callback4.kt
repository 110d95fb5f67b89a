/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda3's onHideButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda3Callback4
    get() = {
        Unit
    }
