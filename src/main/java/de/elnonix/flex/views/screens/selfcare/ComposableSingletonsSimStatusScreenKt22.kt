/*
 * Shared empty callback object whose invoke returns Unit with no effect.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsSimStatusScreenKt3 : Function0<Unit> {
    override fun invoke() = Unit
}
