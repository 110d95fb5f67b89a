/*
 * Supplies one shared composable that draws the tariff preview headline string as centred h3 text
 * in a lazy list item.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

// Headline item of the tariff preview list
@Suppress("All")
internal object TariffPreviewLazyItemLambda1 {

    /**
     * The text fills the row's width, so the centre alignment places it mid-row; the horizontal
     * inset is read from LocalAppDimens each time this item composes.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tariff_preview_headline),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
    }
}
