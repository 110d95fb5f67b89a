/*
 * Shows the tariff preview screen: a header image with a login link, animations, a tariff picker,
 * a sign-up button or a notice that sign-up is off, and buttons for more information and the FAQ.
 * TariffPreviewScreen gathers the state: the available tariffs and their loading flag, the
 * selected tariff and three sign-up feature values. It turns the user's actions into navigation
 * calls. TariffContent holds no state of its own and only draws what it is given, so the two
 * previews can call it with fixed data.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.funkComponents.InfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.funkComponents.TariffPicker
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.theme.backgroundGradient
import de.elnonix.flex.compose.theme.headlineStyle
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.models.customer.product_services.Label
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

/**
 * Preview of the available tariffs with entry points to login, sign-up, info video and FAQ.
 */
@Composable
fun TariffPreviewScreen() {
    // Supplies both the tariff list and the isLoading flag. Reading them through the delegate
    // recomposes the screen whenever either changes.
    val tariffsState by rememberAvailableTariffs()
    // The remember is keyed on the tariff list, so a new list resets the selection to its first
    // entry, or to null if the list is empty. An equal list keeps whatever the user picked, which
    // onTariffSelected writes back into this state.
    val selectedTariff = remember(tariffsState.tariffs) { mutableStateOf(tariffsState.tariffs.firstOrNull()) }

    // The sign-up flag decides which branch TariffContent shows. The title and text below are only
    // displayed when this flag is false.
    val isSignupAvailable by rememberFeature { signUpEnabled }
    val signUpDisabledTitle by rememberFeature { signUpTitle }
    val signUpDisabledText by rememberFeature { signUpText }

    // Read once during composition and captured by every callback below, so all navigation goes
    // through this one instance.
    val navigationAccess = LocalNavigationAccess.current

    // Reports this screen under ScreenName.tariffPreview each time it is composed into the tree.
    TrackScreen(ScreenName.tariffPreview)

    // FAQ, login and info video each call startFlow. Sign-up and tariff details use the
    // navigateKeepingFlow variants instead.
    TariffContent(
        onFaq = { navigationAccess.startFlow(FunkDestination.Faq) },
        onLogin = { navigationAccess.startFlow(FunkDestination.Login) },
        onMoreInfo = { navigationAccess.startFlow(FunkDestination.InfoVideo) },
        onSignUp = {
            navigationAccess.navigateKeepingFlow(FunkDestination.OnboardingOverview)
        },
        onTariffSelected = { selectedTariff.value = it },
        onTariffDetails = { nftTariff ->
            nftTariff.productDataSheetURL?.let { url ->
                val pdfFromUrlDoc = UrlDocument(
                    titleResId = R.string.tariff_selection_tariff_details,
                    url = url,
                    screenName = ScreenName.tariffDetails
                )
                // Runs only when the tariff has a productDataSheetURL, so a tap on a tariff
                // without one does nothing. The URL is wrapped with a title resource and
                // ScreenName.tariffDetails, and the PdfFromUrl destination receives it as its
                // argument.
                navigationAccess.navigateKeepingFlowWithArgument(
                    FunkDestination.PdfFromUrl,
                    pdfFromUrlDoc
                )
            }
        },
        selectedTariff = selectedTariff.value,
        tariffs = tariffsState.tariffs,
        isLoading = tariffsState.isLoading,
        isSignupAvailable = isSignupAvailable,
        signUpDisabledTitle = signUpDisabledTitle,
        signUpDisabledText = signUpDisabledText
    )
}

/**
 * Stateless layout: every value and callback comes from the caller. Changing which state is kept
 * therefore belongs in TariffPreviewScreen, not here.
 */
@Composable
private fun TariffContent(
    onFaq: () -> Unit,
    onLogin: () -> Unit,
    onMoreInfo: () -> Unit,
    onSignUp: () -> Unit,
    onTariffSelected: (TariffProductService) -> Unit,
    onTariffDetails: (TariffProductService) -> Unit,
    selectedTariff: TariffProductService?,
    tariffs: List<TariffProductService>,
    isLoading: Boolean,
    isSignupAvailable: Boolean,
    signUpDisabledTitle: String,
    signUpDisabledText: String
) {
    // The header height is derived from the device screen height. For example, a screen 900dp tall
    // gives a header 300dp tall.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // The paddings from ScreenTemplate are not applied to the whole list. The top inset goes only
    // to the login text and the bottom inset only to the last button, so the header image and the
    // other items reach the edges.
    ScreenTemplate(backgroundColor = MaterialTheme.colors.background, content = { paddings ->
        DraggableLazyColumn {
            item {
                // Stacks the image, a gradient band and the login text in one box sized to a third
                // of the screen.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(screenHeight / 3)
                ) {
                    // Crop fills the whole box and may cut off the image's sides or top instead of
                    // leaving empty space.
                    Image(
                        ImageBitmap.imageResource(R.drawable.tariff_selection_header),
                        contentDescription = stringResource(R.string.header_background_description),
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                    // A 100dp band at the top is drawn over the image, blending it into the screen
                    // background.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .height(100.dp)
                            .background(brush = backgroundGradient)
                    )
                    // Sits at the bottom of the header. Its top padding is the template's top
                    // inset plus one horizontal padding step, and only the text itself is
                    // clickable for login.
                    Text(
                        text = stringResource(R.string.tariff_preview_login),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(top = paddings.calculateTopPadding() + LocalAppDimens.current.horizontalPadding)
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                            .clickable { onLogin() },
                        style = headlineStyle
                    )
                }
            }

            item { AnimatedFreenetAnimation() }

            item { BackgroundGrass() }

            // While the tariffs load, a spinner replaces the picker, so the picker never receives
            // a list that is not yet filled.
            item {
                if (isLoading) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalAppDimens.current.horizontalPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Sized to the minimum button height, so the spinner takes up about as
                        // much height as a button row.
                        CircularProgressIndicator(
                            modifier = Modifier.size(ButtonDefaults.MinHeight),
                            color = accent
                        )
                    }
                } else {
                    // Selecting a tariff and asking for its details are passed straight to the
                    // callbacks. The highlighted tariff comes from selectedTariff, which may be
                    // null.
                    TariffPicker(
                        modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        onSelectNewTariff = onTariffSelected,
                        onShowTariffDetailsClick = onTariffDetails,
                        tariffs = tariffs,
                        selectedTariff = selectedTariff
                    )
                }
            }

            item {
                // The sign-up button and the error box are mutually exclusive. When sign-up is
                // available, the button stays disabled while tariffs are still loading.
                if (isSignupAvailable) {
                    GradientGlowButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.verticalPadding)
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        isEnabled = !isLoading,
                        text = stringResource(R.string.tariff_preview_pick),
                        onClick = onSignUp
                    )
                } else {
                    // Unlike the button, this box gets only bottom padding and no horizontal
                    // padding.
                    InfoBox(
                        modifier = Modifier.padding(bottom = LocalAppDimens.current.verticalPadding),
                        style = InfoboxStyle.ERROR,
                        subtitle = signUpDisabledText,
                        title = signUpDisabledTitle
                    )
                }
            }

            // The more-information button opens the info video through onMoreInfo.
            item {
                BorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    text = stringResource(R.string.tariff_preview_more_infos),
                    onClick = onMoreInfo
                )
            }
            // This is the last item in the list, so it also carries the template's bottom inset.
            item {
                BorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(bottom = paddings.calculateBottomPadding()),
                    text = stringResource(R.string.tariff_preview_faq),
                    onClick = onFaq
                )
            }
        }
    })
}

/**
 * Renders the normal state: sign-up is available, loading is finished, and there are three tariffs
 * copied from one mock, each with its own id and label.
 */
@Composable
@Preview
private fun TariffContentPreview() = AppTheme {
    TariffContent(
        onFaq = { },
        onLogin = { },
        onMoreInfo = { },
        onSignUp = { },
        onTariffSelected = { },
        onTariffDetails = { },
        selectedTariff = mockedTariffProductService,
        tariffs = listOf(
                mockedTariffProductService,
                mockedTariffProductService.copy(id = TariffProductService.Id("id2"), label = Label("Infinite")),
                mockedTariffProductService.copy(id = TariffProductService.Id("id3"), label = Label("Freedom")),
        ),
        isLoading = false,
        isSignupAvailable = true,
        signUpDisabledTitle = "",
        signUpDisabledText = ""
    )
}

/**
 * Renders the sign-up-disabled branch, so InfoBox appears in place of the button, filled with long
 * repeated title and text strings.
 */
@Composable
@Preview
private fun TariffContentErrorPreview() = AppTheme {
    TariffContent(
        onFaq = { },
        onLogin = { },
        onMoreInfo = { },
        onSignUp = { },
        onTariffSelected = { },
        onTariffDetails = { },
        selectedTariff = mockedTariffProductService,
        tariffs = listOf(
                mockedTariffProductService,
                mockedTariffProductService.copy(id = TariffProductService.Id("id2"), label = Label("Infinite")),
                mockedTariffProductService.copy(id = TariffProductService.Id("id3"), label = Label("Freedom")),
        ),
        isLoading = false,
        isSignupAvailable = false,
        signUpDisabledTitle = "Title errortitle errortitle errortitle errortitle errortitle errortitle errortitle errortitle error",
        signUpDisabledText = "Title errortitle errortitle errortitle errortitle errortitle errortitle errortitle errortitle error"
    )
}
