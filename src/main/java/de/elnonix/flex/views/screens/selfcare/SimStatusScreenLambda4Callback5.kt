/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda4's onUnlockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda4Callback5
    get() = {
        Unit
    }
