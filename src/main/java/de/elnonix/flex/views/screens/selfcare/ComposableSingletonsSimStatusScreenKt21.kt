/*
 * Singleton no-op callback: invoking it does nothing and returns Unit.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsSimStatusScreenKt2 : Function0<Unit> {
    override fun invoke() = Unit
}
