/*
 * Supplies one shared composable that draws the tariff preview subline string as centred h6 text
 * in a lazy list item, with top spacing.
 */
package de.elnonix.flex.views.screens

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

// Subline item of the tariff preview list
@Suppress("All")
internal object TariffPreviewLazyItemLambda2 {

    /**
     * Top padding is applied before the horizontal inset, and both come from LocalAppDimens;
     * without fillMaxWidth, the centring acts only within the text's own measured width.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tariff_preview_subline),
            modifier = Modifier.padding(top = LocalAppDimens.current.verticalPadding)
                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )
    }
}
