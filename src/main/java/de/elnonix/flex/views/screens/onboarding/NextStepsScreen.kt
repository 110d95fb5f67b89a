/*
 * Shows the onboarding next-steps screen as one scrolling list. The list holds a numbered card for
 * each OnboardingSteps entry, then a spacer, then three buttons. NextStepsScreen reads the
 * navigation access from the composition and passes ScreenName.information to TrackScreen. It then
 * hands three navigation lambdas to the stateless NextStepsScreenContent. The preview renders that
 * same content with no-op lambdas, so it needs no navigation.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FlowIdentifier
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.onboarding
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.white
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

/**
 * Keeping navigation out of NextStepsScreenContent lets the preview render the same layout with
 * empty callbacks.
 */
@Composable
fun NextStepsScreen() {
    // Read once per composition from the CompositionLocal, and captured by all three lambdas
    // below.
    val navigationAccess = LocalNavigationAccess.current

    TrackScreen(name = ScreenName.information)

    // The FAQ and more-info callbacks call navigateKeepingFlow with their destination, while the
    // ready callback calls startDefaultFlow with the onboarding identifier instead.
    NextStepsScreenContent(
        onFaqClick = { navigationAccess.navigateKeepingFlow(FunkDestination.Faq) },
        onMoreInfoClick = {
            navigationAccess.navigateKeepingFlow(FunkDestination.InfoVideo)
        },
        onReadyClick = {
            navigationAccess.startDefaultFlow(FlowIdentifier.onboarding)
        }
    )
}

/**
 * The layout holds no state, and clicks reach the outside only through the three callbacks. The
 * buttons appear below the steps in the order more info, FAQ, ready.
 */
@Composable
private fun NextStepsScreenContent(
    onFaqClick: () -> Unit,
    onMoreInfoClick: () -> Unit,
    onReadyClick: () -> Unit
) {
    ScreenTemplate(
        content = { contentPadding ->
            DraggableLazyColumn(
                modifier = Modifier.fillMaxHeight(),
                values = contentPadding
            ) {

                // Builds one card per enum constant, in declaration order. Count receives the
                // zero-based index, so the first step gets 0 and the third gets 2. A null subtitle
                // stays null instead of being resolved to a string. Every icon uses the same
                // content description and a white tint.
                itemsIndexed(items = OnboardingSteps.values()) { index: Int, steps: OnboardingSteps ->
                    CardListItemWithCount(
                        count = index,
                        title = stringResource(steps.title),
                        subtitle = steps.subtitle?.let { stringResource(id = it) },
                        content = {
                            Icon(
                                painterResource(id = steps.icon),
                                contentDescription = stringResource(id = R.string.onboarding_start_step_icon_description),
                                tint = white
                            )
                        }
                    )
                }

                item {
                    // Fixed 16.dp gap between the last step card and the first button.
                    Spacer(modifier = Modifier.height(16.dp))
                }

                item {
                    // Only this first button adds mediumPadding at the top as well as the
                    // horizontal inset.
                    BorderButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.mediumPadding)
                            .padding(top = LocalAppDimens.current.mediumPadding),
                        text = stringResource(id = R.string.overview_button_more_info),
                        onClick = onMoreInfoClick
                    )
                }

                item {
                    BorderButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.mediumPadding),
                        text = stringResource(id = R.string.overview_button_faq),
                        onClick = onFaqClick
                    )
                }

                // Last item in the list, reached only after scrolling past all steps when they
                // overflow the screen.
                item {
                    GradientGlowButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.mediumPadding),
                        text = stringResource(id = R.string.overview_button_ready),
                        onClick = onReadyClick
                    )
                }
            }
        },
        topBar = {}
    )
}

@Preview
@Composable
private fun NextStepsScreenPreview() {
    // Renders the content inside AppTheme with empty callbacks, so tapping a button in the preview
    // does nothing.
    AppTheme {
        NextStepsScreenContent(
            onFaqClick = {},
            onMoreInfoClick = {},
            onReadyClick = {}
        )
    }
}
