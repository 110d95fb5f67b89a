package de.elnonix.flex.views.screens.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun IdentificationIntroScreen() {
    // The CompositionLocal is read here, during composition, because the onNextClick lambda runs
    // later as a plain click handler, where .current cannot be read.
    val navigationAccess = LocalNavigationAccess.current
    // Records this screen under ScreenName.identificationIntro each time this composable is
    // composed.
    TrackScreen(name = ScreenName.identificationIntro)

    // Keeping navigation out of the content composable lets the preview below render it with an
    // empty callback and no navigation access.
    IdentificationIntroScreenContent(
        onNextClick = {
            navigationAccess.navigateKeepingFlow(FunkDestination.IdentificationCountryList)
        }
    )
}

/**
 * Lays out a back top bar, then a full-height column holding the heading text, an illustration and
 * the next button; the button's click is the only action, and it is passed straight through as
 * onNextClick.
 */
@Composable
private fun IdentificationIntroScreenContent(onNextClick: () -> Unit) {
    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it, title = { Text(stringResource(R.string.identification_intro_screen_title)) }) },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppDimens.current.screenPadding)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceAround
            ) {

                // The column fills the height and uses SpaceAround, so the leftover height is
                // split evenly around these three children: they spread apart on tall screens and
                // move closer on short ones.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.screenPadding),
                    text = stringResource(R.string.identification_intro_screen_text),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )

                // With fillMaxWidth and ContentScale.Crop, the drawable is scaled to cover the
                // whole width, and any part that overflows its bounds is cut off rather than
                // letterboxed.
                Image(
                    painter = painterResource(R.drawable.ic_identification_intro),
                    contentDescription = stringResource(R.string.identification_intro_icon_desc),
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                // Only the bottom value of the template's padding is used, added below the button,
                // so the button sits above whatever space the template reserves at the bottom.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = LocalAppDimens.current.buttonPadding,
                            bottom = paddingValues.calculateBottomPadding()
                        ),
                    text = stringResource(R.string.identification_intro_screen_next_button_label),
                    onClick = onNextClick
                )
            }
        }
    )
}

/**
 * Renders the stateless content inside AppTheme with a no-op click handler, so the button does
 * nothing in the preview.
 */
@Preview
@Composable
private fun IdentificationIntroScreenPreview() {
    AppTheme {
        IdentificationIntroScreenContent(
            onNextClick = {}
        )
    }
}
