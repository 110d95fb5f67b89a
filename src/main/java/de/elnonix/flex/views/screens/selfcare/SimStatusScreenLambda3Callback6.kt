/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda3's onLockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda3Callback6
    get() = {
        Unit
    }
