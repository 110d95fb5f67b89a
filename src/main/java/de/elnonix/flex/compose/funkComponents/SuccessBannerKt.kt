/*
 * Shows a fixed-height, full-width success banner with one centered illustration, plus a themed
 * preview of it. The caller's modifier comes first, so its settings apply before the banner's own
 * height and width.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.funk.R

@Composable
fun SuccessBanner(
    modifier: Modifier = Modifier
) {
    // The height stays at 300dp whatever width the caller gives, and the image is fitted inside
    // that box.
    Box(
        modifier = modifier
            .height(300.dp)
            .fillMaxWidth(),
    ) {
        Image(
            painterResource(id = R.drawable.ic_success_large),
            stringResource(id = R.string.success_icon_description),
            modifier = Modifier.align(Alignment.Center),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Wrapped in AppTheme so the preview resolves theme values the way the app does.
 */
@Preview
@Composable
private fun SuccessBannerPreview() {
    AppTheme {
        SuccessBanner()
    }
}
