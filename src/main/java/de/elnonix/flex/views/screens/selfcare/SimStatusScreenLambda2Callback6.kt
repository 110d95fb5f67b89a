/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda2's onLockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda2Callback6
    get() = {
        Unit
    }
