/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda5's onUnlockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda5Callback5
    get() = {
        Unit
    }
