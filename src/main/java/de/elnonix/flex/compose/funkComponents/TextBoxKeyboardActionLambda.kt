/*
 * Shares one keyboard-action lambda that does nothing when invoked.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.text.KeyboardActionScope

internal object TextBoxKeyboardActionLambda {
    @JvmField
    val INSTANCE: KeyboardActionScope.() -> Unit = { }
}
