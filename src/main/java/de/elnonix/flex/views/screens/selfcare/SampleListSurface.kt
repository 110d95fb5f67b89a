/*
 * Wraps the sample billing list in a Surface so it can be rendered as a preview.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun sampleListSurface() {
    // This is the same wrapper the other preview functions use, so only the inner content changes
    // between them.
    Surface(color = MaterialTheme.colors.primary) {
        sampleBillingList()
    }
}
