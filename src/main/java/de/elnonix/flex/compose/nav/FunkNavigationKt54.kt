/*
 * Composable lambda that renders FAQDetailScreen for the FAQItem it is given.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.views.screens.faq.FAQDetailScreen

val showFaqItem: @Composable (FAQItem) -> Unit = { item ->
    FAQDetailScreen(item)
}
