/*
 * Composable lambda that passes its FAQTag to FAQScreen, the same screen showFaqScreen opens with
 * null.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.views.screens.faq.FAQScreen

val showFaqTag: @Composable (FAQTag) -> Unit = { tag ->
    FAQScreen(tag)
}
