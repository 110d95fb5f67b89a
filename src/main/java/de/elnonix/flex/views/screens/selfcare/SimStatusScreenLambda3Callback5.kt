/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda3's onUnlockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda3Callback5
    get() = {
        Unit
    }
