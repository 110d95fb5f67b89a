/*
 * A singleton no-op callback; calling invoke changes nothing at all.
 */
package de.elnonix.flex.views.screens

@Suppress("All")
internal object TariffPreviewNoOpLambda2 : () -> Unit {

    override fun invoke() {}
}
