/*
 * Takes an Int and a String for onItemSelected and uses neither.
 */
package de.elnonix.flex.views.screens.selfcare

internal object ComposableSingletonsTariffChangeScreenKt7_4 : Function2<Int, String, Unit> {
    override fun invoke(int: Int, value: String) {
    }
}
