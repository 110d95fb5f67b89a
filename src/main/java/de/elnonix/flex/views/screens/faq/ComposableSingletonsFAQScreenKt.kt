/*
 * Provides composable lambdas for the main FAQ screen: an empty-search message that takes the
 * caller's modifier, the screen title, a gradient divider, and three previews that call
 * showScreenContent with the categories list. The previews differ only in their first, fourth and
 * eighth arguments.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.funk.R

val emptyListLambda: @Composable (modifier: Modifier) -> Unit =
    @Composable { modifier -> Text(text = stringResource(R.string.search_empty_result), modifier = modifier) }

val titleTextLambda: @Composable () -> Unit = @Composable { Text(text = stringResource(R.string.faq_screen_title)) }

internal val faqScreenDivider: @Composable () -> Unit = {
    gradientDivider()
}

internal val faqScreenPreview: @Composable () -> Unit = {
    showScreenContent(
        null,
        false,
        categories,
        null,
        {},
        {},
        {},
        null,
        true,
    )
}

/**
 * Same arguments as faqScreenPreview except that the first is an error string instead of null.
 */
internal val faqScreenErrorPreview: @Composable () -> Unit = {
    showScreenContent(
        "Unexpected error",
        false,
        categories,
        null,
        {},
        {},
        {},
        null,
        true,
    )
}

/**
 * last() throws NoSuchElementException if categories is empty, so this preview needs at least one
 * category.
 */
internal val faqScreenSearchPreview: @Composable () -> Unit = {
    showScreenContent(
        "Unexpected error",
        false,
        categories,
        categories.last().items,
        {},
        {},
        {},
        "Some Text",
        true,
    )
}
