/*
 * Getter yields a no-op () -> Unit for SimStatusScreenLambda4's onLockButtonClick.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda4Callback6
    get() = {
        Unit
    }
