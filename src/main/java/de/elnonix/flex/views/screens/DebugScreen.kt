/*
 * Builds a debug menu screen from DebugMenuViewModel: DebugScreen collects the view model's
 * LiveData and app, customer and local state into plain values and hands them, with one callback
 * per action, to the stateless DebugScreenContent. Actions flow back as view model calls, and some
 * results return as LiveData events. DebugScreen observes those events while the screen is
 * composed: it copies an ICCID, shares exported app state, or navigates back on success.
 * DebugScreenContent holds only UI state of its own: scroll position, whether the environment
 * dropdown is open, and the measured size of its button.
 */
package de.elnonix.flex.views.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import de.elnonix.flex.compose.components.DebugLabelSwitch
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.FlexTwinButton
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.StatusText
import de.elnonix.flex.compose.components.Subtitle
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.TextButtonVariant
import de.elnonix.flex.compose.components.TopAppBarAction
import de.elnonix.flex.compose.nav.Destination
import de.elnonix.flex.compose.nav.NavigationAccess
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.AppFlavor
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import de.elnonix.flex.views.extensions.shareText
import org.koin.androidx.compose.getViewModel

/**
 * Entry composable for the debug menu; it owns every side effect (clipboard, toasts, sharing,
 * navigation) so that DebugScreenContent only renders and reports clicks.
 */
@Composable
fun DebugScreen() {

    val navigator = LocalNavigationAccess.current

    // Resolved through Koin; every action below calls into this instance, and all displayed flags
    // are read from its LiveData.
    val viewModel = getViewModel<DebugMenuViewModel>()

    // Each observeAsState default is shown until the LiveData first emits, so the screen briefly
    // reads as not loading, no status text, TEST environment and no signature; a null signature
    // renders as an empty button label.
    val statusText by viewModel.errorMessage.observeAsState(null)
    val loading by viewModel.loadingFlag.observeAsState(false)
    val apiEnvironment by viewModel.apiEnvironment.observeAsState(APIEnvironment.TEST)
    val appSignature by viewModel.signatureHash.observeAsState()
    val appStateFlag by viewModel.observeAppStateFlag().observeAsState(false)
    val customerMissing by viewModel.isCustomerMissing.observeAsState(false)
    val teaserRefreshActive by viewModel.isTeaserRefreshActive().observeAsState(false)
    val isSkipAvailabilityCheck by viewModel.isSkipAvailabilityCheck.observeAsState(false)
    val customerFlag by viewModel.isRouterConfigEnabled.observeAsState(false)

    // Gates the Remove voucher button, which stays disabled while this is false.
    val hasVoucher by rememberLocalState(VoucherLambda)
    // Falls back to an empty string when there is no customer or id, so the label reads "Customer
    // ID: " and copying puts an empty string on the clipboard.
    val customerId by rememberCustomerState { customer?.id?.value.orEmpty() }
    val customerEmail by rememberAppState { signUpMail.orEmpty() }
    // Declared with var so the switch callbacks can assign a new value, which goes back through
    // the delegate returned by rememberEnableAppStatePatch.
    var hasActivationDeniedPatch by rememberEnableAppStatePatch(ActivationDeniedPatchLambda)
    var hasActivationFeeFailedPatch by rememberEnableAppStatePatch(ActivationFeeFailedPatchLambda)

    val context = LocalContext.current

    // Observers below are tied to this owner, and the effect is keyed on it, so a different owner
    // tears them down and registers them again.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observers are added when the screen enters composition and removed when it leaves, so a
    // recomposition adds none.
    DisposableEffect(lifecycleOwner) {
        // Answers onCopyFreeIccid: the view model looks up the ICCID and this observer copies it,
        // only when both takeContent() and its value are non-null.
        viewModel.iccidEvent.observe(lifecycleOwner) {
            it.takeContent()?.value?.let { iccid ->
                context.getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(ClipData.newPlainText("ICCID", iccid))
                Toast.makeText(context, "ICCID copied", Toast.LENGTH_SHORT).show()
            }
        }

        // Answers the share action in the top bar: the exported app state arrives here and is
        // passed to the system share flow as text.
        viewModel.appStateJson.observe(lifecycleOwner) {
            it.takeContent()?.let { appState ->
                context.shareText(appState)
            }
        }

        // Only a true value navigates back; false emissions are ignored.
        viewModel.successFlag.observe(lifecycleOwner) {
            if (it) {
                navigator.goBack()
            }
        }
        // removeObservers(owner) drops every observer bound to this owner on these three LiveData,
        // so nothing keeps firing after the screen leaves composition.
        onDispose {
            viewModel.iccidEvent.removeObservers(lifecycleOwner)
            viewModel.appStateJson.removeObservers(lifecycleOwner)
            viewModel.successFlag.removeObservers(lifecycleOwner)
        }
    }

    // Keyed on Unit, so the signature hash is requested once per entry into composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadSignatureHash(context)
    }

    // The copy callbacks capture the customerId and appSignature of the current composition.
    // onClearDatabaseAndLogout clears the database before calling logout, in that order.
    DebugScreenContent(
        appSignature = appSignature,
        appVersion = viewModel.appVersion,
        customerMissing = customerMissing,
        customerId = customerId,
        customerEmail = customerEmail,
        statusText = statusText,
        hasVoucher = hasVoucher,
        loading = loading,
        teaserRefreshActive = teaserRefreshActive,
        customerFlag = customerFlag,
        appStateFlag = appStateFlag,
        access = navigator,
        skipAvailabilityCheck = isSkipAvailabilityCheck,
        activationDenied = hasActivationDeniedPatch,
        onActivationDeniedChange = { hasActivationDeniedPatch = it },
        activationFeeFailed = hasActivationFeeFailedPatch,
        onActivationFeeFailedChange = { hasActivationFeeFailedPatch = it },
        onSkipAvailabilityChange = { viewModel.skipAvailabilityCheck(it) },
        onCopyCustomerId = {
            context.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("CustomerID", customerId))
            Toast.makeText(context, "Customer ID copied", Toast.LENGTH_SHORT).show()
        },
        onClearDatabaseAndLogout = {
            viewModel.clearDatabase()
            viewModel.logout()
        },
        onDeleteAccount = { viewModel.deleteAccount() },
        onOpenNetworkDebugLog = { navigator.navigateKeepingFlow(Destination.NetworkDebugLog) },
        onEnableRouterConfig = { viewModel.enableRouterConfig(it) },
        onExportAppState = { viewModel.exportAppState() },
        onLogout = { viewModel.logout() },
        onRefreshCustomer = { viewModel.refreshCustomer() },
        onRefreshTeaserContent = { viewModel.refreshTeaserContent() },
        onRemoveVoucher = { viewModel.removeVoucher() },
        onSwitchEnvironment = { viewModel.switchEnvironment(environment = it) },
        onCopyAppSignature = {
            context.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("AppSignature", appSignature))
            Toast.makeText(context, "App Signature Copied", Toast.LENGTH_SHORT).show()
        },
        onCopyFreeIccid = { viewModel.copyFreeICCID() },
        apiEnvironment = apiEnvironment,
        appFlavor = viewModel.appFlavor,
    )
}

/**
 * Pure rendering: every value comes in as a parameter and every user action leaves through a
 * callback, so it can be composed without a view model.
 */
@Composable
private fun DebugScreenContent(
    appSignature: String?,
    appVersion: String,
    customerMissing: Boolean,
    customerId: String,
    customerEmail: String,
    statusText: String?,
    hasVoucher: Boolean,
    loading: Boolean,
    teaserRefreshActive: Boolean,
    customerFlag: Boolean,
    appStateFlag: Boolean,
    access: NavigationAccess,
    skipAvailabilityCheck: Boolean,
    activationDenied: Boolean,
    onActivationDeniedChange: (Boolean) -> Unit,
    activationFeeFailed: Boolean,
    onActivationFeeFailedChange: (Boolean) -> Unit,
    onSkipAvailabilityChange: (Boolean) -> Unit,
    onCopyCustomerId: () -> Unit,
    onClearDatabaseAndLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    onOpenNetworkDebugLog: () -> Unit,
    onEnableRouterConfig: (Boolean) -> Unit,
    onExportAppState: () -> Unit,
    onLogout: () -> Unit,
    onRefreshCustomer: () -> Unit,
    onRefreshTeaserContent: () -> Unit,
    onRemoveVoucher: () -> Unit,
    onSwitchEnvironment: (APIEnvironment) -> Unit,
    onCopyAppSignature: () -> Unit,
    onCopyFreeIccid: () -> Unit,
    apiEnvironment: APIEnvironment,
    appFlavor: AppFlavor,
) {
    val dimensions = LocalAppDimens.current
    // Remembered once, because the enum's entries do not change while the screen is shown.
    val environments = remember { APIEnvironment.values().toList() }
    // Holds the measured size of the Switch Environment button so the dropdown can match its
    // width; it is Size.Zero until the first layout pass.
    var buttonSize by remember { mutableStateOf(Size.Zero) }
    var expanded by remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    // Scroll back to the top so a new status message is visible
    LaunchedEffect(statusText) {
        if (statusText != null) {
            scrollState.animateScrollTo(0)
        }
    }

    ScreenTemplate(
        backgroundColor = MaterialTheme.colors.background,
        content = { paddingValues ->
            DraggableColumn(
                modifier = Modifier
                    .padding(horizontal = dimensions.largeSystemPadding)
                    .padding(
                        bottom = dimensions.largeSystemPadding,
                    ),
                values = paddingValues,
                vertical = Arrangement.spacedBy(dimensions.largeSystemPadding),
                state = scrollState,
            ) {
                // Shown at the top of the column, which the scroll effect above brings into view.
                if (statusText != null) {
                    StatusText(statusText)
                }

                Subtitle("Debug Log")

                Button(
                    onClick = onOpenNetworkDebugLog,
                    colors = ButtonDefaults.textButtonColors(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Open Debug Log")
                }

                // Dark theme uses a white container with primary-colored text, light theme uses
                // primary with white text, so the Logout button contrasts in both.
                val logoutContainerColor =
                    if (isSystemInDarkTheme()) Color.White else MaterialTheme.colors.primary
                val logoutContentColor =
                    if (isSystemInDarkTheme()) MaterialTheme.colors.primary else Color.White

                Subtitle("Account")

                // Only the Logout (proceed) side is disabled when the customer is missing; the
                // clear-database side stays clickable so local data can still be wiped.
                FlexTwinButton(
                    proceedText = "Logout",
                    onProceedButtonClick = onLogout,
                    cancelText = "Logout and Clear Database",
                    onCancelButtonClick = onClearDatabaseAndLogout,
                    contentPadding = PaddingValues(10.dp),
                    proceedButtonContainerColor = logoutContainerColor,
                    proceedButtonContentColor = logoutContentColor,
                    containerColor =
                    if (isSystemInDarkTheme()) MaterialTheme.colors.primary else MaterialTheme.colors.background,
                    isProceedButtonEnabled = !customerMissing,
                    withShadow = false,
                )

                TextButton(
                    variant = TextButtonVariant.NEUTRAL,
                    text = "Delete account",
                    onClick = onDeleteAccount,
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(dimensions.largeSystemPadding))

                Subtitle("App Status")

                // Shows the signature hash as its label; clicking copies it through
                // onCopyAppSignature.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onCopyAppSignature.invoke() },
                ) {
                    Text(appSignature ?: "")
                }

                // While either loads, a progress indicator stands in for both refresh buttons.
                when {
                    // While either refresh is running, one progress indicator replaces both
                    // refresh buttons, so neither can be triggered twice at once.
                    teaserRefreshActive || loading -> CircularProgressIndicator()

                    else -> {
                        GradientGlowButton(
                            onClick = onRefreshCustomer,
                            text = "Refresh Customer",
                            modifier = Modifier.fillMaxWidth(),
                        )

                        GradientGlowButton(
                            onClick = onRefreshTeaserContent,
                            text = "Refresh Teaser Content",
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }

                // The result does not come back through this call; it arrives later on the view
                // model's iccidEvent, which DebugScreen copies to the clipboard.
                GradientGlowButton(
                    onClick = onCopyFreeIccid,
                    text = "Copy first not used Iccid",
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(dimensions.largeSystemPadding))
                Subtitle(text = "Voucher")

                GradientGlowButton(
                    onClick = onRemoveVoucher,
                    text = "Remove voucher",
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = hasVoucher,
                )

                Spacer(modifier = Modifier.height(dimensions.largeSystemPadding))
                Subtitle("Router")
                // The checked state comes from isRouterConfigEnabled, so the switch shows the view
                // model's value, not a local toggle.
                DebugLabelSwitch(
                    checked = customerFlag,
                    onCheckedChange = onEnableRouterConfig,
                    text = "Provision Router",
                )

                Spacer(modifier = Modifier.height(dimensions.largeSystemPadding))
                Subtitle("Availability Check")
                DebugLabelSwitch(
                    checked = skipAvailabilityCheck,
                    onCheckedChange = onSkipAvailabilityChange,
                    text = "Skip Availability Check",
                )

                // These two switches write straight back through the patch delegates in
                // DebugScreen; no view model call is involved.
                DebugLabelSwitch(
                    checked = activationDenied,
                    onCheckedChange = onActivationDeniedChange,
                    text = "Simulate Activation Denied",
                )

                DebugLabelSwitch(
                    checked = activationFeeFailed,
                    onCheckedChange = onActivationFeeFailedChange,
                    text = "Simulate Activation Fee Failed",
                )

                Spacer(modifier = Modifier.height(dimensions.largeSystemPadding))
                Subtitle(text = "Environment")
                // Label of the active environment, shown above the selector.
                Text(apiEnvironment.label)
                // wrapContentSize with TopStart anchors the dropdown at the top-left corner of
                // this box, where the button sits.
                Box(
                    Modifier
                        .wrapContentSize(Alignment.TopStart)
                        .fillMaxWidth(),
                ) {
                    Button(
                        onClick = { expanded = true },
                        modifier = Modifier
                            .onGloballyPositioned { buttonSize = it.boundsInWindow().size }
                            .fillMaxWidth(),
                    ) {
                        Text(text = "Switch Environment")
                    }
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.width(with(LocalDensity.current) {
                            // Converts the stored pixel width to dp with the current density;
                            // before the first layout this is 0 dp.
                            buttonSize.width.toDp()
                        }),
                    ) {
                        // Lists every environment, the active one included; picking an item
                        // reports it and closes the menu in the same click.
                        environments.forEach {
                            DropdownMenuItem(
                                onClick = {
                                    onSwitchEnvironment.invoke(it)
                                    expanded = false
                                },
                                modifier = Modifier,
                            ) {
                                Text(it.label)
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(dimensions.largeSystemPadding))
                Subtitle(text = "About the Application")

                Text("Version: $appVersion")
                // Tapping the customer ID line copies it through onCopyCustomerId.
                Text(
                    text = "Customer ID: $customerId",
                    modifier = Modifier.clickable(onClick = onCopyCustomerId),
                )
                Text("Customer email: $customerEmail")
                Text("Flavor: ${appFlavor.flavor}")
            }
        },
        topBar = { paddingValues ->
            TopAppBar(
                title = {
                    Text("Debug Menu")
                },
                contentPadding = paddingValues,
                navigationIcon = {
                    BackButtonContent(access).BackButton()
                },
                actions = {
                    TopAppBarAction(Icons.Default.Share) {
                        // Starts the export; the JSON comes back later through appStateJson and is
                        // shared by the observer in DebugScreen.
                        onExportAppState()
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
    )
}
