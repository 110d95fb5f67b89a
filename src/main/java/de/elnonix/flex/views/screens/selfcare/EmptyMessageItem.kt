/*
 * Shows the billing_empty string resource as a centred, full-width text row. The LazyItemScope
 * receiver means it can only be called inside a lazy list item.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

@Composable
internal fun LazyItemScope.emptyMessageItem() {
    // Both insets come from LocalAppDimens, so they follow the nearest provider: spaceXXXLarge on
    // top and spaceLarge on both sides. Padding comes before fillMaxWidth, so the text fills the
    // width left inside the side insets.
    Text(
        modifier = Modifier
            .padding(top = LocalAppDimens.current.spaceXXXLarge)
            .padding(horizontal = LocalAppDimens.current.spaceLarge)
            .fillMaxWidth(),
        text = stringResource(id = R.string.billing_empty),
        textAlign = TextAlign.Center
    )
}
