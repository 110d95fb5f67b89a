/*
 * Shows the self care subtitle string as one full-width, start-aligned body1 text line. As a
 * LazyItemScope extension, it can only be called from inside a lazy list item.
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
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.LocalAppDimens

/**
 * Subtitle item of the self care list.
 */
internal object SelfCareScreenLambda1 {
    @Composable
    fun LazyItemScope.compose() {
        // Horizontal padding is zero, while vertical padding is the current defaultPadding read
        // through LocalAppDimens. The spacing therefore follows whichever dimension set the theme
        // provides.
        Text(
            stringResource(de.elnonix.funk.R.string.selfcare_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = LocalAppDimens.current.defaultPadding),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Start
        )
    }
}
