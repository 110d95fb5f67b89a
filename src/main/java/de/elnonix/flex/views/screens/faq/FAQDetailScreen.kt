/*
 * Shows one FAQ entry on its own screen: a back app bar with the FAQ screen title, then the
 * entry's title centered above its optional body text in a draggable column. The public entry
 * point reports the screen view through TrackScreen and then renders the private content
 * composable, which owns the whole layout.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun FAQDetailScreen(item: FAQItem) {
    TrackScreen(ScreenName.faqDetail)
    FAQDetailContent(item)
}

@Composable
private fun FAQDetailContent(item: FAQItem) {
    // The app bar gets the padding that keeps it clear of the status bar.
    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it, title = { Text(stringResource(R.string.faq_screen_title)) }) },
        content = { paddingValues ->
            DraggableColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = LocalAppDimens.current.mediumSystemPadding),
                values = paddingValues,
                vertical = Arrangement.spacedBy(LocalAppDimens.current.mediumSystemPadding)
            ) {
                // The title fills the full width so that TextAlign.Center centers it across the
                // column rather than within the text's own measured width.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.title,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center
                )

                // With null content only the title is emitted, so spacedBy adds no gap after it
                // and no empty Text appears.
                item.content?.let { content -> Text(text = content) }
            }
        }
    )
}


/**
 * The preview calls the private content composable directly, so it renders the layout without
 * going through TrackScreen.
 */
@Preview
@Composable
private fun FAQItemContentPreview() {
    AppTheme {
        FAQDetailContent(item = FAQItem(title = "Title", content = "Content"))
    }
}
