/*
 * Renders the self-care settings screen for one SettingsPage. SelfCareScreen collects state from
 * the login, self-care and PUK view models, plus the consent tracker and navigation, and turns it
 * into plain values and callbacks for SelfCareScreenContent. SelfCareScreenContent lays them out
 * in a lazy list: an error slot, then the visible settings, then, on root pages, a footer with
 * logout and legal links. The PUK setting is drawn by SimPukComponent, which reports expand and
 * collapse back up so the PUK is fetched only on demand. The preview functions render each page
 * inside AppTheme.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.map
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.DiscoverableTextBox
import de.elnonix.flex.compose.funkComponents.CardListItem
import de.elnonix.flex.compose.funkComponents.DataProtectionAndImprint
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.TextLinkStyle
import de.elnonix.flex.compose.funkComponents.TopAppBar
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.surface
import de.elnonix.flex.compose.theme.captionStyle
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.LocalConsentTracker
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.viewmodels.main_app.PukViewModel
import de.elnonix.flex.viewmodels.mainapp.SelfCareViewModel
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Wires view models and navigation into SelfCareScreenContent; page defaults to MainPage and picks
 * both the settings list and the tracked screen name.
 */
@Composable
fun SelfCareScreen(page: SettingsPage = SettingsPage.MainPage) {
    val navigationAccess = LocalNavigationAccess.current
    val loginViewModel = getViewModel<LoginViewModel>()
    val selfCareViewModel = getViewModel<SelfCareViewModel>()
    // Loading defaults to false, so the top bar shows no indicator until the LiveData emits.
    val showLoadingIndicator by selfCareViewModel.loading.observeAsState(false)
    // The error LiveData is mapped to its message, so errorMessage is null both when there is no
    // error and when the error has no message.
    val selfCareError by selfCareViewModel.error.map { it?.message }.observeAsState(null)
    val pukViewModel = getViewModel<PukViewModel>()
    // The PUK text, its loading flag and its error all come from this one StateFlow, so they
    // recompose together.
    val pukState by pukViewModel.state.collectAsState()

    val consentTracker = LocalConsentTracker.current
    val context = LocalContext.current
    // settings pairs each Setting with a Boolean; the content shows only the pairs whose flag is
    // true.
    val settings by rememberAppState {
        page.getSettingsWithState(this)
    }

    // User data is refreshed only on the main page; subpages reuse whatever the view model already
    // holds.
    if (page == SettingsPage.MainPage) {
        // Keying on Unit runs the refresh once when this composition enters, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            selfCareViewModel.refreshUserData()
        }
    }

    TrackScreen(name = page.screenName)

    SelfCareScreenContent(
        userMSISDN = loginViewModel.appVersion,
        puk_error = pukState.error?.message,
        errorMessage = selfCareError,
        puk_loading = pukState.isLoading,
        showLoadingIndicator = showLoadingIndicator,
        page = page,
        settings = settings,
        onDataProtectionButtonClick = {
            consentTracker.showConsentScreen(context)
        },
        onImprintReferenceClick = { navigationAccess.navigateKeepingFlow(FunkDestination.Legal) },
        onLogoutClick = {
            loginViewModel.logout()
        },
        onSettingClick = {
            when (val navigationTarget = it.destination) {
                is LinkToSettingPage -> navigationAccess.navigateKeepingFlowWithArgument(
                    FunkDestination.SelfCareSubscreen,
                    navigationTarget.settingsPage
                )
                is LinkToScreen -> navigationAccess.startFlow(navigationTarget.destination)
                // A setting with no destination is drawn as a tappable card, but tapping it does
                // nothing.
                null -> {
                }
            }
        },
        puk = pukState.puk,
        puk_setExpand = {
            if (it && pukState.puk == null) {
                // Only load PUK when expanding the PUK card and when the puk is not already loaded
                pukViewModel.fetchPuk()
            }
        }
    )
}

/**
 * Error messages are shown at the top of the list.
 */
@Composable
internal fun SelfCareScreenContent(
    userMSISDN: String,
    puk_error: String?,
    errorMessage: String?,
    puk_loading: Boolean,
    showLoadingIndicator: Boolean,
    page: SettingsPage,
    settings: List<Pair<Setting, Boolean>>,
    onDataProtectionButtonClick: () -> Unit,
    onImprintReferenceClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onSettingClick: (Setting) -> Unit,
    puk: String?,
    puk_setExpand: (Boolean) -> Unit,
) {
    // The list uses the padding supplied by ScreenTemplate, so its content starts below the top
    // bar.
    ScreenTemplate(
        content = { paddingValues ->
            DraggableLazyColumn(
                modifier = Modifier.fillMaxSize(),
                values = paddingValues
            ) {
                // This item is always emitted, even when there is no error, so the list's first
                // slot is reserved for the error box.
                item {
                    if (errorMessage != null) {
                        ErrorTextBox(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = LocalAppDimens.current.defaultPadding,
                                    vertical = LocalAppDimens.current.defaultPadding
                                ),
                            text = errorMessage,
                        )
                    }
                }
                // The divider and, below, the footer appear only on root pages; subpages show just
                // the error slot and their settings.
                if (page.isRoot) {
                    item {
                        gradientDivider()
                    }
                }
                // The index counts only visible settings, so the first shown card has no divider.
                // For example, [(A,false),(B,true),(C,true)] gives B index 0 with no divider and C
                // index 1 with a divider.
                settings.filter { (_, visible) -> visible }.mapIndexed { index, (setting, _) ->
                    when (setting) {
                        is Setting.SimPukComponent -> {
                            // The PUK setting gets its own expandable component instead of a card,
                            // and it ignores onSettingClick.
                            item {
                                SimPukComponent(
                                    title = stringResource(setting.headlineRes),
                                    puk_error = puk_error,
                                    puk_loading = puk_loading,
                                    puk_setExpand = puk_setExpand,
                                    puk = puk,
                                )
                            }
                        }

                        is Setting.ChangePayPalAccount -> {
                            item {
                                // The PayPal setting is drawn by its own item composable, which
                                // receives the whole setting; onSettingClick is not passed to it.
                                ChangePayPalAccountSettingItem(setting = setting)
                            }
                        }

                        else -> {
                            item {
                                // Every other setting becomes a card with its icon, and tapping it
                                // sends the setting to onSettingClick for navigation.
                                CardListItem(
                                    title = stringResource(setting.headlineRes),
                                    subtitleContent = {
                                        Icon(
                                            contentDescription = stringResource(R.string.dashboard_data_volume_icon_description),
                                            painter = painterResource(setting.iconRes),
                                            tint = surface,
                                        )
                                    },
                                    showDivider = index > 0,
                                    onClick = {
                                        onSettingClick(setting)
                                    }
                                )
                            }
                        }
                    }
                }
                if (page.isRoot) {
                    item {
                        // The bottom padding from the template is applied here, on the last item,
                        // so the footer is not covered by bottom insets.
                        Column(
                            modifier = Modifier.padding(
                                top = LocalAppDimens.current.defaultPadding,
                                bottom = paddingValues.calculateBottomPadding()
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Logout only calls onLogoutClick; this screen does no navigation
                            // after it.
                            BorderButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppDimens.current.defaultPadding)
                                    .padding(bottom = LocalAppDimens.current.defaultPadding),
                                text = stringResource(id = R.string.selfcare_logout_button_label),
                                onClick = onLogoutClick
                            )
                            // Tapping the privacy text opens the consent screen through
                            // onDataProtectionButtonClick.
                            TextLinkStyle(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .clickable { onDataProtectionButtonClick() },
                                text = stringResource(id = R.string.privacy_sphere_configuration),
                            )
                            // Both callbacks of this component are wired to
                            // onImprintReferenceClick.
                            DataProtectionAndImprint(
                                dataProtectionClick = { onImprintReferenceClick() },
                                onImprintReferenceClick = { onImprintReferenceClick() },
                            )
                            // The app version (passed as userMSISDN) is shown as a caption at the
                            // very end of the root page.
                            Text(text = userMSISDN, style = captionStyle)
                        }
                    }
                }
            }
        },
        topBar = {
            TopAppBar(
                contentPadding = it,
                isLoading = showLoadingIndicator,
                title = { Text(stringResource(page.titleRes)) },
            )
        }
    )
}

/**
 * Shows the PUK in a text box that can reveal its text; the box's visibility changes go to
 * puk_setExpand, and the error styling follows puk_error.
 */
@Composable
private fun SimPukComponent(
    puk_error: String?,
    puk_loading: Boolean,
    puk_setExpand: (Boolean) -> Unit,
    puk: String?,
    title: String,
) {
    // Children are spaced by the default padding, so the divider, the PUK box and the optional
    // error sit at even gaps.
    Column(
        modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.defaultPadding),
        horizontalAlignment = Alignment.Start
    ) {
        gradientDivider()
        // isError and the ErrorTextBox below both depend on puk_error, so the red state and the
        // message always appear together.
        DiscoverableTextBox(
            modifier = Modifier.fillMaxWidth(),
            isError = puk_error != null,
            label = { Text(title, color = MaterialTheme.colors.secondary) },
            text = puk,
            loading = puk_loading,
            onTextVisibilityChange = puk_setExpand,
        )
        if (puk_error != null) {
            ErrorTextBox(text = puk_error)
        }
    }
}

/**
 * The previews call SelfCareScreen itself, so they resolve real view models through Koin's
 * getViewModel rather than using fixed sample data.
 */
@Preview
@Composable
private fun SelfCareScreenMainPagePreview() {
    AppTheme {
        // With the default MainPage this preview also starts the refreshUserData effect.
        SelfCareScreen()
    }
}

@Preview
@Composable
private fun SelfCareScreenProductPagePreview() {
    AppTheme {
        // Non-main pages skip the refresh effect, because that effect is tied only to
        // SettingsPage.MainPage.
        SelfCareScreen(SettingsPage.ProductPage)
    }
}

@Preview
@Composable
private fun SelfCareScreenSimCardPagePreview() {
    AppTheme {
        // The SIM card page is the page most likely to include the PUK setting, if its setting
        // list contains one.
        SelfCareScreen(SettingsPage.SimCardPage)
    }
}

@Preview
@Composable
private fun SelfCareScreenFinancesPagePreview() {
    AppTheme {
        // Whether the finances page shows its divider and footer depends on that page's isRoot
        // value.
        SelfCareScreen(SettingsPage.FinancesPage)
    }
}

@Preview
@Composable
private fun SelfCareScreenUserAccountPagePreview() {
    AppTheme {
        // Each preview differs only in the SettingsPage passed in, which picks the title, the
        // settings and the tracked screen name.
        SelfCareScreen(SettingsPage.UserAccountPage)
    }
}
