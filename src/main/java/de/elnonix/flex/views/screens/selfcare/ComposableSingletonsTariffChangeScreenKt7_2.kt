/*
 * Handler for onProductOverFlyActionExecute in the inactive preview; it does nothing.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsTariffChangeScreenKt7_2 : Function0<Unit> {
    override fun invoke() {
    }
}
