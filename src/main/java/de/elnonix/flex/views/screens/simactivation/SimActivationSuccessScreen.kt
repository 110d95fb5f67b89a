/*
 * Shows a success screen with a headline, a success image, an explanatory text and a continue
 * button, and tapping the button advances the navigation flow. The public composable reads the
 * navigation access, records the screen for tracking and hands a continue callback to a stateless
 * content composable. Because navigation stays out of the content, the preview can render that
 * content inside the app theme with an empty callback.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.TopAppBar
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun SimActivationSuccessScreen() {
    // CompositionLocal.current can only be read during composition, so the value is captured here
    // for use inside the non-composable click lambda.
    val navigationAccess = LocalNavigationAccess.current
    TrackScreen(ScreenName.simActivationSuccessful)
    // Continue moves the flow on through navigationAccess.advanceFlow() rather than to a fixed
    // destination.
    SimActivationSuccessScreenContent(
        onContinue = {
            navigationAccess.advanceFlow()
        }
    )
}

@Composable
private fun SimActivationSuccessScreenContent(
    onContinue: () -> Unit
) {
    ScreenTemplate(
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This Box and the lower one both have weight 1f, so they split the column's
                // remaining height equally.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Box stacks its children, so only the alignments keep the headline at the top
                    // and the image at the bottom of the upper half.
                    Text(
                        text = stringResource(id = R.string.activation_success_headline),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3
                    )
                    // The start padding is part of the image's centered bounds, so the image is
                    // drawn shifted toward the end side.
                    Image(
                        painter = painterResource(id = R.drawable.ic_success_large),
                        contentDescription = "Login Image",
                        modifier = Modifier
                            .padding(start = LocalAppDimens.current.startPadding)
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.Crop
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The explanation is centered vertically within the lower half, and the button
                    // is pinned below it.
                    Text(
                        text = stringResource(id = R.string.activation_success_explanation),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center
                    )
                    // onClick is the caller's callback: on the real screen it advances the flow,
                    // and in the preview it does nothing.
                    GradientGlowButton(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .fillMaxWidth(),
                        text = stringResource(R.string.activation_success_button),
                        onClick = onContinue
                    )
                }
            }

        },
        topBar = {
            TopAppBar(contentPadding = it, title = { Text(text = stringResource(id = R.string.activation_success_headline)) })
        },
        )
}

/**
 * The preview calls the content directly, so it involves no navigation access or tracking.
 */
@Preview
@Composable
private fun TestActivationScreen() {
    AppTheme {
        SimActivationSuccessScreenContent(
            onContinue = {
            }
        )
    }
}
