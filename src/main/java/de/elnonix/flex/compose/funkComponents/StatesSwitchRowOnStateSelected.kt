/*
 * A singleton (Int) -> Unit callback that accepts a selection index and does nothing with it.
 */
package de.elnonix.flex.compose.funkComponents

internal object StatesSwitchRowOnStateSelected : (Int) -> Unit {

    override fun invoke(index: Int) {
    }

}
