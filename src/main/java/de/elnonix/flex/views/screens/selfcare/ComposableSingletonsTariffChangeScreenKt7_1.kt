/*
 * Takes the Boolean for onCheckedChange in the inactive preview and ignores it.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsTariffChangeScreenKt7_1 : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
    }
}
