/*
 * Plays an info video at full width with a close bar over it, and shows an error text in a
 * centered box when playback fails. The public screen keeps that text in remembered state and logs
 * the screen view. It hands the private content navigation back as the close action and flow
 * advance as the playback-end action, so a finished video moves the flow forward. The preview
 * feeds the content fixed values and a drawable resource id as the video.
 */
package de.elnonix.flex.views.screens

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.VideoPlayer
import de.elnonix.flex.compose.funkComponents.CloseTopAppBar
import de.elnonix.flex.compose.funkComponents.TextBoxWithArrow
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.aspectRatio
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun MoreInformationScreen() {
    val navigationAccess = LocalNavigationAccess.current

    // Starts null, so no text box shows. onError stores whatever the player reports, and a null
    // report hides the box again.
    val state = remember { mutableStateOf<String?>(null) }

    val configuration: Configuration = LocalConfiguration.current
    TrackScreen(ScreenName.infoVideo)
    MoreInformationScreenContent(
        // No progress bar spacing on screens narrower than 2:1
        videoSpacing = if (configuration.aspectRatio() < 2.0f) 0 else 4,
        text = state.value,
        onClose = navigationAccess::goBack,
        onVideoFinished = navigationAccess::advanceFlow,
        onError = {
            state.value = it
        },
        videoRes = R.raw.infos
    )
}

@Composable
private fun MoreInformationScreenContent(
    videoSpacing: Int,
    text: String?,
    onClose: () -> Unit,
    onVideoFinished: () -> Unit,
    onError: (String?) -> Unit,
    videoRes: Int
) {
    // The template's padding values go only to the close bar, so the video itself is not inset by
    // them.
    ScreenTemplate(content = { paddingValues ->
        VideoPlayer(
            modifier = Modifier.fillMaxWidth(),
            onPlaybackEnd = onVideoFinished,
            onPlaybackError = onError,
            rawVideoId = videoRes
        )
        CloseTopAppBar(
            contentPadding = paddingValues,
            onClosePressed = onClose
        ) {}
        text?.let {
            // Drawn only while the text is non-null, centered in the template and inset on every
            // side by the app's horizontal padding.
            TextBoxWithArrow(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center)
                    .padding(LocalAppDimens.current.horizontalPadding),
                text = it
            )
        }
    })
}

@Preview
@Composable
private fun MoreInformationScreenPreview() {
    AppTheme {
        MoreInformationScreenContent(
            videoSpacing = 3,
            text = "Text",
            onClose = {},
            onVideoFinished = {},
            onError = {},
            videoRes = R.drawable.background_img
        )
    }
}
