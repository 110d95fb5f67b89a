/*
 * A singleton click callback whose invoke returns without doing anything.
 */
package de.elnonix.flex.compose.funkComponents

internal object DataProtectionOnClick : () -> Unit {

    override fun invoke() {
    }

}
