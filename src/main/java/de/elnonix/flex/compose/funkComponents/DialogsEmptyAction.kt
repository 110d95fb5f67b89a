/*
 * A private singleton function object of type () -> Unit, visible only within this file.
 */
package de.elnonix.flex.compose.funkComponents

private object DialogsEmptyAction : () -> Unit {

    override fun invoke() {
        // Intentionally empty.
    }

}
