/*
 * Getter yields a lambda that takes no arguments and just returns Unit.
 */
package de.elnonix.flex.views.screens.selfcare

internal val SimStatusScreenLambda6Callback1
    get() = {
        Unit
    }
