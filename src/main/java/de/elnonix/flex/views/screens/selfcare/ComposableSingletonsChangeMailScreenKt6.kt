/*
 * Places the sample content of lambda4 on a Surface filled with the current theme's surface color.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun invokeLambda5() {
    Surface(color = MaterialTheme.colors.surface) {
        ComposableSingletonsChangeMailScreenKt.lambda4()
    }
}
