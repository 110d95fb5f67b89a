/*
 * Renders FAQScreen with null where showFaqTag passes an FAQTag; the Unit argument is ignored.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.faq.FAQScreen

val showFaqScreen: @Composable (Unit) -> Unit = {
    FAQScreen(null)
}
