/*
 * Renders the dashboard's top section: a greeting, the formatted phone number and a settings
 * button, then a tariff switch with a feature row when tariff data is present, and finally a
 * progress bar or a divider. DashboardHeader collects state from a Koin-built DashboardViewModel
 * and the app and customer state holders, resolves strings, and hands plain values and callbacks
 * to the stateless DashboardHeaderContent. Both callbacks navigate through the navigation access
 * taken from the composition local. The previews call DashboardHeaderContent directly with fixed
 * data to show its layout variants.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.funkComponents.HorizontalSwitch
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.verticalPadding
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.isTariffChangeAvailable
import de.elnonix.flex.models.selectedPhoneNumber
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.funk.R
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Opting in is needed because the view model is built by hand through Koin's internal API instead
 * of a higher-level helper.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun DashboardHeader() {
    val navController = LocalNavigationAccess.current

    // Fails fast with an IllegalStateException carrying this message if the header is composed
    // outside any ViewModelStoreOwner, since the view model lookup below cannot work without one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // Koin's root scope resolves the view model's dependencies, so Koin must already be started
    // when this composes.
    val scope = GlobalContext.get().scopeRegistry.rootScope

    // The constant keys make the lookup run once for this call site; ViewModelProvider also keeps
    // the instance in the owner's store, so the same DashboardViewModel comes back for as long as
    // that owner lives.
    val model = remember(null, null) {
        val vmClazz = DashboardViewModel::class
        val factory = KoinViewModelFactory(vmClazz, scope, null, null)
        ViewModelProvider(viewModelStoreOwner, factory).get(vmClazz.java)
    }
    // Prefers the customer's own mobile number and falls back to selectedPhoneNumber; if both are
    // null, no phone number line is shown.
    val phoneNumberState = rememberAppState {
        val phoneNumber = customerState.mobileNumber?.number ?: selectedPhoneNumber
        phoneNumber?.formatted
    }
    val freeTariffsState = rememberAvailableTariffs()
    // Collecting the flow as state makes the header recompose whenever the view model's loading
    // flag changes.
    val isLoading = model.isLoading.collectAsState()
    val firstNameState = rememberCustomerState { customer?.details?.firstName }
    val canChangeTariffState = rememberAppState { isTariffChangeAvailable() }
    val tariffState = rememberCustomerState { activeTariff()?.productService }
    // Settings navigation keeps the current flow rather than starting a new one.
    val onNav: () -> Unit = { navController.navigateKeepingFlow(FunkDestination.SelfCare) }
    // Whichever tariff is picked in the switch, this opens the ChangeTariff flow.
    val onTariffChange: (TariffProductService) -> Unit =
        { navController.startFlow(FunkDestination.ChangeTariff) }

    val phoneNumber = phoneNumberState.value
    val firstName = firstNameState.value
    // A known first name goes into the dashboard_salutation format; otherwise the no-name greeting
    // is used, so the salutation passed below is never null.
    val salutation = firstName?.let { stringResource(R.string.dashboard_salutation, it) }
        ?: stringResource(R.string.dashboard_no_name_salutation)
    val canChangeTariff = canChangeTariffState.value
    val freeTariffs = freeTariffsState.value.tariffs
    val isTariffSelectorLoading = freeTariffsState.value.isLoading
    val activeTariff = tariffState.value

    // The loading flag is ORed: the bar shows while either the view model or the tariff list is
    // still loading.
    DashboardHeaderContent(
        canChangeTariff = canChangeTariff,
        onSettings = onNav,
        onTariffSelected = onTariffChange,
        phoneNumber = phoneNumber,
        salutation = salutation,
        activeTariff = activeTariff,
        isLoading = isLoading.value || isTariffSelectorLoading,
        tariffs = freeTariffs
    )
}

/**
 * Takes everything as parameters and reads no shared state, so both the screen and the previews
 * can drive it with arbitrary values.
 */
@Composable
private fun DashboardHeaderContent(
    modifier: Modifier = Modifier,
    canChangeTariff: Boolean,
    onSettings: () -> Unit,
    onTariffSelected: (TariffProductService) -> Unit,
    phoneNumber: String?,
    salutation: String?,

    activeTariff: TariffProductService?,
    isLoading: Boolean,
    tariffs: List<TariffProductService>,
) {
    // systemBarsPadding keeps the content clear of the system bars, and animateContentSize smooths
    // the height change when the tariff section or loading bar appears or disappears.
    Column(
        modifier = modifier
            .systemBarsPadding()
            .animateContentSize(),

        verticalArrangement = Arrangement.spacedBy(verticalPadding),
    ) {
        // The Box stacks the greeting column at the start edge and the settings button at the end
        // edge of the same row.
        Box(Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalAlignment = Alignment.Start
            ) {
                // Each text line is left out entirely when its value is null rather than drawn
                // empty.
                salutation?.let { greeting ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = greeting,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Start,
                        color = MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Bold
                    )
                }

                phoneNumber?.let { number ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = number,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Start,
                        color = MaterialTheme.colors.primary,
                    )
                }
            }

            // The settings button shows a gear emoji as text instead of an icon resource.
            IconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = onSettings,
                content = { Text("⚙️") }
            )
        }


        // Both the tariff switch and the feature row need an active tariff and at least one tariff
        // in the list; if either is missing, the whole section is skipped.
        if (activeTariff != null && tariffs.isNotEmpty()) {
            // The switch is only interactive when canChangeTariff is true. It starts on the active
            // tariff and labels each entry with its name.
            HorizontalSwitch(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppDimens.current.horizontalPadding,
                        vertical = 0.dp
                    ),
                enabled = canChangeTariff,
                items = tariffs,
                onSelectionChange = onTariffSelected,
                selected = activeTariff,
                label = { it.name }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppDimens.current.horizontalPadding,
                        vertical = 0.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These three feature labels are fixed strings and do not depend on the selected
                // tariff.
                val features = listOf(
                    stringResource(R.string.dashboard_feature_sms),
                    stringResource(R.string.dashboard_feature_lte),
                    stringResource(R.string.dashboard_feature_phone)
                )

                // Index 0 gets no start padding and indices 1 and 2 get mediumPadding, so the row
                // begins flush with the switch above it. SpaceBetween then spreads out any
                // remaining width.
                features.forEachIndexed { index, feature ->
                    Text(
                        text = feature,
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier.padding(
                            start = if (index == 0) {
                                0.dp
                            } else {
                                LocalAppDimens.current.mediumPadding
                            }
                        )
                    )
                }
            }
        }

        // The progress bar takes the divider's place while loading, so exactly one of the two is
        // always drawn.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            gradientDivider()
        }
    }
}

/**
 * With no data at all, only the settings button and the divider are drawn.
 */
@Preview
@Composable
private fun HeaderNoDataPreview() {
    AppTheme {
        Surface(color = MaterialTheme.colors.background) {
            DashboardHeaderContent(
                canChangeTariff = true,
                onSettings = {},
                onTariffSelected = {},
                phoneNumber = null,
                salutation = null,
                activeTariff = null,
                isLoading = false,
                tariffs = emptyList()
            )
        }
    }
}

/**
 * A fully populated state with one tariff and loading on shows every element, including the
 * progress bar instead of the divider.
 */
@Preview
@Composable
private fun HeaderPreview() {
    AppTheme {
        Surface(color = MaterialTheme.colors.background) {
            DashboardHeaderContent(
                canChangeTariff = true,
                onSettings = {},
                onTariffSelected = {},
                phoneNumber = "0151 / 123 45 67",
                salutation = "Hallo, Kim",
                activeTariff = TariffProductService(
                    name = "1234567890"
                ),
                isLoading = true,
                tariffs = listOf(
                    TariffProductService(
                        name = "1234567890"
                    )
                )
            )
        }
    }
}

/**
 * A greeting without a number or tariff shows a single text line above the divider.
 */
@Preview
@Composable
private fun HeaderNoPhoneNumberPreview() {
    AppTheme {
        Surface(color = MaterialTheme.colors.background) {
            DashboardHeaderContent(
                canChangeTariff = true,
                onSettings = {},
                onTariffSelected = {},
                phoneNumber = null,
                salutation = "Hallo, Kim",
                activeTariff = null,
                isLoading = false,
                tariffs = emptyList()
            )
        }
    }
}

/**
 * A number without a greeting, while loading, shows one text line above the progress bar.
 */
@Preview
@Composable
private fun HeaderNoSalutationPreview() {
    AppTheme {
        Surface(color = MaterialTheme.colors.background) {
            DashboardHeaderContent(
                canChangeTariff = true,
                onSettings = {},
                onTariffSelected = {},
                phoneNumber = "0151 / 123 45 67",
                salutation = null,
                activeTariff = null,
                isLoading = true,
                tariffs = emptyList()
            )
        }
    }
}
