/*
 * Handler for onClick in the inactive preview; its body is empty.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsTariffChangeScreenKt7_6 : Function0<Unit> {
    override fun invoke() {
    }
}
