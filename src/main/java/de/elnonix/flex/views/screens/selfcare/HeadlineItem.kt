/*
 * Shows the billing_headline resource as a centred body2 text row, for use inside a lazy list
 * item.
 */
package de.elnonix.flex.views.screens.selfcare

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

@Composable
internal fun LazyItemScope.headlineItem() {
    // fillMaxWidth comes first, so both paddings are inset within the full width. The two padding
    // calls add up: spaceLarge on every side, plus another spaceLarge at the bottom. For example,
    // if spaceLarge were 16dp, the bottom inset would be 32dp and the others 16dp.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppDimens.current.spaceLarge)
            .padding(bottom = LocalAppDimens.current.spaceLarge),
        text = stringResource(id = R.string.billing_headline),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2
    )
}
