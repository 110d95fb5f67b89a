/*
 * Defines top-level composable lambdas for the FAQ detail screen: a title text, a back top bar
 * built from that title, and previews that render one fixed sample FAQ item. detailScreenPreview
 * nests detailContentPreview inside a Surface, so the same sample is shown over the theme's
 * surface color.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.models.FAQItem
import de.elnonix.funk.R

internal val detailTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.faq_screen_title))
}

/**
 * The caller supplies the padding, which is forwarded unchanged as the bar's content padding, and
 * detailTitle fills the title slot.
 */
internal val detailTopBar: @Composable (PaddingValues) -> Unit = { padding ->
    BackTopAppBar(contentPadding = padding, title = detailTitle)
}

/**
 * The answer joins its sentences with explicit newline characters, so the preview shows multi-line
 * answer text.
 */
internal val detailContentPreview: @Composable () -> Unit = {
    showFAQDetailContent(FAQItem(question = "Child 1",
            answer = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae sapien orci. \n" +
                    "Phasellus aliquet nulla ut facilisis gravida. Morbi gravida dolor nec mollis interdum. \n" +
                    "Vestibulum fringilla volutpat ultricies. Mauris laoreet turpis vitae rhoncus malesuada. \n" +
                    "Praesent vestibulum rutrum diam, eget pharetra leo convallis sodales. \n" +
                    "Quisque id odio vel ante tincidunt blandit."))
}

internal val detailScreenPreview: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = detailContentPreview)
}
