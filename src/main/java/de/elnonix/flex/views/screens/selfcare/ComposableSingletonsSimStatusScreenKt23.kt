/*
 * Stateless singleton function; calling it has no effect and returns Unit.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsSimStatusScreenKt4 : Function0<Unit> {
    override fun invoke() = Unit
}
