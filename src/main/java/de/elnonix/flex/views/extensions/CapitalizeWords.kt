/*
 * Uppercases only the string's first character, using the current locale.
 */
package de.elnonix.flex.views.extensions

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

private object CapitalizeWords : (String) -> CharSequence by { it.capitalize(Locale.current) }
