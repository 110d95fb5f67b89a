/*
 * Shows a fixed, untranslated heading for the network log.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun NetworkDebugLogTitle() {
    Text("Network Log")
}
