/*
 * Shows the entry screen, where an intro video plays behind a login label at the top and a
 * centered start button. StartScreen holds the error state, reports the screen to tracking and
 * wires the callbacks, while the private StartScreenContent only lays out what it is given. When
 * the video player reports a playback error, its text goes through onSubtitleChanged into the
 * state and comes back as errorText, which shows an error box under the button.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.VideoPlayer
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.headlineStyle
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun StartScreen(onComplete: () -> Unit) {
    // Kept across recompositions by remember. Null means no error box is shown, and each string
    // the video player reports as a playback error replaces the previous one.
    val errorText = remember { mutableStateOf<String?>(null) }
    val navigationAccess = LocalNavigationAccess.current
    TrackScreen(name = ScreenName.start)
    StartScreenContent(
        errorText = errorText.value,
        onLoginClick = {
            navigationAccess.startFlow(
                destination = FunkDestination.Login
            )
        },
        onStartClick = onComplete,
        onVideoComplete = {},
        onSubtitleChanged = { newSubtitle -> errorText.value = newSubtitle },
        videoRaw = R.raw.intro
    )
}

@Composable
private fun StartScreenContent(
    errorText: String?,
    onLoginClick: () -> Unit,
    onStartClick: () -> Unit,
    onVideoComplete: () -> Unit,
    onSubtitleChanged: (String?) -> Unit,
    videoRaw: Int,
) {
    // The video fills the background slot, so the login label and the button column in the content
    // slot are drawn on top of it.
    ScreenTemplate(
        background =
        {
            VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                onPlaybackEnd = onVideoComplete,
                onPlaybackError = onSubtitleChanged,
                rawVideoId = videoRaw,
            )
        },
        content = {
            Text(
                text = stringResource(id = R.string.label_login),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .clickable {
                        // clickable comes before padding in the modifier chain, so the tap area
                        // includes the medium padding around the label.
                        onLoginClick()
                    }
                    .padding(LocalAppDimens.current.mediumPadding),
                style = headlineStyle
            )
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.mediumPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.start_button),
                    onClick = onStartClick
                )
                // A null errorText renders nothing here, leaving the button alone. Any non-null
                // text, even an empty one, shows the box flagged as an error.
                errorText?.let { error ->
                    ErrorTextBox(
                        hasError = true,
                        text = error
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun StartScreenPreview() {
    AppTheme {
        // Calls the content directly and skips StartScreen's navigation, tracking and state, so
        // the preview needs none of them.
        StartScreenContent(
            errorText = null,
            onLoginClick = {},
            onStartClick = {},
            onVideoComplete = {},
            onSubtitleChanged = {},
            videoRaw = 0
        )
    }
}
