/*
 * Holds composable lambdas for the FAQ category screen as top-level values, so each reference
 * yields the same lambda instance rather than a new one per recomposition.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.models.FAQCategory
import de.elnonix.funk.R

internal val emptyCategoryText: @Composable (Modifier) -> Unit = { modifier ->
    Text(text = stringResource(R.string.faq_empty_list), modifier = modifier)
}

internal val categoryDivider: @Composable () -> Unit = {
    gradientDivider()
}

/**
 * first throws NoSuchElementException if no preview category has exactly this name; the second
 * argument is a no-op lambda.
 */
internal val categoryScreenPreview: @Composable () -> Unit = {
    showCategoryContent(categoryPreviewList.first { item: FAQCategory -> item.name == "Bestellung und Versand" }, {})
}
