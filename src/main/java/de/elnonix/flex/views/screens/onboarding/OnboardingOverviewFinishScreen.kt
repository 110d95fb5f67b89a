/*
 * Shows the success screen at the end of onboarding, with a large success icon at the top and a
 * Done button at the bottom. The public composable records the screen for tracking and wires Done
 * to navigation. The private content composable takes only a callback, so the preview can render
 * it inside the theme with an empty lambda and no navigation.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Preview
@Composable
private fun OnboardingOverviewCompleteContentPreview() {
    AppTheme {
        OnboardingOverviewFinishScreenContent {}
    }
}

@Composable
fun OnboardingOverviewFinishScreen() {
    val navigation = LocalNavigationAccess.current
    // Reports this screen under the orderSuccessful screen name.
    TrackScreen(ScreenName.orderSuccessful)
    OnboardingOverviewFinishScreenContent(
        onDone = {
            navigation.popToStart()
        }
    )
}

@Composable
private fun OnboardingOverviewFinishScreenContent(onDone: () -> Unit) {
    // The top bar slot gets an empty lambda, so nothing is drawn above the content.
    ScreenTemplate(
        topBar = {

        },
        content = {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppDimens.current.defaultPadding)
                    .padding(top = LocalAppDimens.current.defaultPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Each child sets its own align, which overrides the Box's Center alignment. With
                // fillMaxSize, the icon sits at the top edge and the button at the bottom edge.
                // Padding applies to the sides and top only, not the bottom.
                Image(
                    painter = painterResource(R.drawable.ic_success_large),
                    contentDescription = "Success icon",
                    modifier = Modifier.align(Alignment.TopCenter)
                )
                // fillMaxWidth stretches the button across the width left inside the horizontal
                // padding.
                GradientGlowButton(
                    text = stringResource(R.string.done),
                    onClick = onDone,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                )
            }
        }
    )
}
