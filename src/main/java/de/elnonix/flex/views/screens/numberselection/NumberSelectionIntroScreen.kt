/*
 * Renders the first step of number selection: a centred headline and two tappable rows, one
 * leading to the number pool and one to the MNP flow, separated by a gradient divider. The public
 * screen reads the navigation access from the composition local, passes its screen name to
 * tracking and hands two navigation lambdas to a stateless content composable. That content
 * composable only lays out the rows and calls the lambda of whichever row is tapped. Both rows
 * share the same ConstraintLayout of image, text column and forward chevron. A preview renders the
 * content with empty callbacks inside AppTheme, so no navigation is needed to show it.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.titleStyle
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun NumberSelectionIntroScreen() {

    // Read once during composition; both click lambdas below capture this instance rather than
    // looking it up again when tapped.
    val navigationAccess = LocalNavigationAccess.current

    // Passes this screen's tracking name as part of composing the screen, before the content is
    // laid out.
    TrackScreen(name = ScreenName.numberSelection)

    // Both options navigate with navigateKeepingFlow and differ only in the destination, so
    // changing how one option navigates usually means changing the other too.
    NumberSelectionIntroScreenContent(
        onPoolClick = {
            navigationAccess.navigateKeepingFlow(FunkDestination.NumberSelectionPool)
        },
        onMnpClick = {
            navigationAccess.navigateKeepingFlow(FunkDestination.NumberSelectionMNP)
        }
    )

}

/**
 * Holds no state and knows nothing about navigation; behaviour arrives only through the two
 * callbacks, which is what lets the preview call it with no-op lambdas.
 */
@Composable
private fun NumberSelectionIntroScreenContent(
    onPoolClick: () -> Unit,
    onMnpClick: () -> Unit
) {

    // The empty topBar lambda leaves the template's top bar with no content; paddings is the
    // template's inner padding, and only its bottom value is used, on the last row's chevron.
    ScreenTemplate(
        topBar = { /*Do nothing*/ },
        content = { paddings ->

            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding),
                horizontalAlignment = Alignment.Start,
            ) {

                // The headline gets verticalPadding on every side on top of the column's spacing
                // and is centred, while the rows below stay start-aligned.
                Text(
                    stringResource(R.string.number_options_headline),
                    Modifier
                        .fillMaxWidth()
                        .padding(LocalAppDimens.current.verticalPadding), textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )

                // The whole row is the click target, not just the chevron. Inside the vertically
                // scrolling column the height constraint is unbounded, so fillMaxSize only fills
                // the width and the row takes the height of its tallest child.
                ConstraintLayout(Modifier
                    .fillMaxSize()
                    .clickable(onClick = onPoolClick)) {
                    // These references are scoped to this ConstraintLayout; the second row
                    // declares its own with the same names without clashing.
                    val (iv, col, arrow) = createRefs()
                    // Linking top and bottom to the parent centres the image vertically, and
                    // linking its end to the column's start, together with the column's start
                    // linking back, chains image, column and chevron horizontally.
                    Image(
                        painterResource(R.drawable.ic_pick_number),
                        "Picker Image",
                        Modifier.constrainAs(iv) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(col.start)
                        },
                        contentScale = ContentScale.Fit
                    )
                    Column(
                        modifier = Modifier
                            .constrainAs(col) {
                                start.linkTo(iv.end)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(arrow.start)
                                top.linkTo(parent.top)
                                // wrapContent keeps the text column at its measured width instead
                                // of stretching between its neighbours, so leftover width goes to
                                // the chain spacing.
                                width = Dimension.wrapContent
                            }
                            .padding(start = LocalAppDimens.current.horizontalPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            stringResource(R.string.number_options_new_number_headline),
                            style = titleStyle
                        )

                        Text(stringResource(R.string.number_options_new_number_subline))
                    }
                    // The chevron is chained between the text column and the parent end; the end
                    // padding keeps it off the row edge.
                    Icon(
                        imageVector = Icons.Filled.ChevronRight,
                        contentDescription = stringResource(R.string.navigate_forward_icon_description),
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier
                            .constrainAs(arrow) {
                                start.linkTo(col.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            }
                            .padding(end = LocalAppDimens.current.horizontalPadding)
                    )

                }
                // Drawn between the two rows and also spaced by the column's verticalPadding
                // arrangement.
                gradientDivider()

                // Mirrors the first row, using the MNP image, texts and callback.
                ConstraintLayout(
                    Modifier
                        .fillMaxSize()
                        .clickable(onClick = onMnpClick)
                ) {
                    val (iv, col, arrow) = createRefs()
                    Image(
                        painterResource(R.drawable.ic_pick_number_mnp),
                        "MNP Image",
                        Modifier.constrainAs(iv) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(col.start)
                        }, contentScale = ContentScale.Fit
                    )
                    Column(
                        modifier = Modifier
                            .constrainAs(col) {
                                start.linkTo(iv.end)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(arrow.start)
                                top.linkTo(parent.top)
                                width = Dimension.wrapContent
                            }
                            .padding(start = LocalAppDimens.current.horizontalPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            stringResource(R.string.number_options_mnp_headline),
                            style = titleStyle
                        )

                        Text(stringResource(R.string.number_options_mnp_subline))
                    }
                    // Unlike the first row's chevron, this one also takes the template's bottom
                    // padding. That makes the icon, and so the last row, taller, placing the
                    // template's bottom inset below the end of the scrollable content.
                    Icon(
                        imageVector = Icons.Filled.ChevronRight,
                        contentDescription = stringResource(R.string.navigate_forward_icon_description),
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier
                            .constrainAs(arrow) {
                                start.linkTo(col.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            }
                            .padding(bottom = paddings.calculateBottomPadding())
                            .padding(end = LocalAppDimens.current.horizontalPadding)

                    )
                }
            }
        }
    )

}

/**
 * Previews only the stateless content, since the public screen needs a navigation access from the
 * composition local.
 */
@Composable
@Preview

private fun NumberSelectionIntroScreenPreview() {
    AppTheme {
        // Empty lambdas make both rows tappable in the preview without any effect.
        NumberSelectionIntroScreenContent({}, {})
    }
}
