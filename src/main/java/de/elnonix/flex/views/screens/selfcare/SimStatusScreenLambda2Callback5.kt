/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda2's onUnlockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda2Callback5
    get() = {
        Unit
    }
