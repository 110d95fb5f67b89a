/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda5's onLockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda5Callback6
    get() = {
        Unit
    }
