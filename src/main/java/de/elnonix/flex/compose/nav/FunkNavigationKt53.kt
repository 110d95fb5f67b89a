/*
 * Composable lambda that renders FAQCategoryScreen for the FAQCategory it is given.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.views.screens.faq.FAQCategoryScreen

val showFaqCategory: @Composable (FAQCategory) -> Unit = { category ->
    FAQCategoryScreen(category)
}
