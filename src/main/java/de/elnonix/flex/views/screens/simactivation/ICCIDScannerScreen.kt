/*
 * Shows a live barcode scanner for the SIM's ICCID and replaces it with a dialog when activation
 * reports an error or when scanning times out. The public composable owns a local scan state and
 * links it to the shared view model: scanned codes go to the view model, error messages from its
 * state switch the screen to an error dialog, and each activation event advances the navigation
 * flow. A private stateless content composable chooses the scanner or a dialog from that scan
 * state, and the preview reuses it with no-op callbacks.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.BarCodeScannerView
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel
import de.elnonix.funk.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * BARCODE SCANNER SCREEN
 * Scans the ICCID from the SIM card and auto-submits activation.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ICCIDScannerScreen() {
    val navController = LocalNavigationAccess.current

    // The view model is resolved from Koin's root scope, so any other screen that resolves it from
    // the root scope gets the same instance and state.
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    val viewModel: SimActivationViewModel = getViewModel(scope = rootScope)
    val state by viewModel.state.collectAsState()

    var scanState by remember { mutableStateOf<ICCIDScannerState>(ICCIDScannerState.BarCodeScan) }

    // Keyed on state.error, so the effect runs again only when the error value changes. A null
    // error, or an error with a null message, leaves scanState untouched.
    LaunchedEffect(state.error) {
        state.error?.message?.let {
            scanState = ICCIDScannerState.Error(it)
        }
    }

    // Keyed on Unit, so collection starts once and runs until the screen leaves composition. Every
    // emitted activation event advances the flow, whatever its payload.
    LaunchedEffect(Unit) {
        viewModel.activationEventFlow.collect { navController.advanceFlow() }
    }

    TrackScreen(name = ScreenName.simActivationScan)

    // Give up scanning after 10 seconds and offer manual entry instead
    LaunchedEffect(scanState, state.isLoading) {
        // The keys restart this effect on each scanState or loading change. Leaving BarCodeScan
        // or starting activation cancels the pending delay, and each rescan starts a fresh
        // 10-second timer.
        if (scanState == ICCIDScannerState.BarCodeScan && !state.isLoading) {
            delay(10000L)
            // Moving to CameraTimeRunOut removes the scanner and shows the timeout dialog in its
            // place.
            scanState = ICCIDScannerState.CameraTimeRunOut
        }
    }

    // The top bar shows loading only while scanning, so an open dialog hides the indicator even if
    // the view model is still loading. Both rescan callbacks set BarCodeScan, which mounts the
    // scanner again and, through the timer's effect keys, starts a fresh 10-second countdown.
    ICCIDScannerScreenContent(
        isLoading = state.isLoading && scanState == ICCIDScannerState.BarCodeScan,
        onCodeScanned = { iccid -> viewModel.validateIccidAndActivateSim(iccid) },
        onRescan = { scanState = ICCIDScannerState.BarCodeScan },
        onEnterManually = { navController.navigateKeepingFlow(FunkDestination.ICCIDEntry) },
        onScanAgain = { scanState = ICCIDScannerState.BarCodeScan },
        onBack = { navController.goBack() },
        scanState = scanState,
    )
}

@Composable
private fun ICCIDScannerScreenContent(
    isLoading: Boolean,
    onCodeScanned: (String) -> Unit,
    onRescan: () -> Unit,
    onEnterManually: () -> Unit,
    onScanAgain: () -> Unit,
    onBack: () -> Unit,
    scanState: ICCIDScannerState,
) {
    ScreenTemplate(
        topBar = {
            BackTopAppBar(
                contentPadding = it,
                isLoading = isLoading,
                title = { Text(stringResource(R.string.iccid_scanner_topbar_title)) },
            )
        },
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Only the BarCodeScan branch composes the scanner view. Each dialog branch takes
                // its place, so the scanner leaves composition while a dialog is shown.
                when (scanState) {
                    ICCIDScannerState.BarCodeScan -> {
                        BarCodeScannerView(
                            onBarcodeCaptured = onCodeScanned,
                        )
                    }

                    is ICCIDScannerState.Error -> {
                        // In the error dialog, OK goes back to scanning and cancel leaves the
                        // screen.
                        OkCancelDialog(
                            content = { Text(scanState.message) },
                            title = stringResource(R.string.iccid_scanner_alert_headline),
                            cancelButtonText = stringResource(R.string.iccid_scanner_alert_cancel),
                            onPositiveClick = onScanAgain,
                            onNegativeClick = onBack,
                            okButtonText = stringResource(R.string.iccid_scanner_alert_scan),
                        )
                    }

                    ICCIDScannerState.CameraTimeRunOut -> {
                        // In the timeout dialog, OK rescans and cancel opens manual ICCID entry
                        // within the same flow.
                        OkCancelDialog(
                            messageRes =  R.string.iccid_scanner_timeout_alert_subline,
                            titleRes =  R.string.iccid_scanner_timeout_alert_headline,
                            okButtonTextRes = R.string.iccid_scanner_timeout_alert_scan,
                            cancelButtonTextRes = R.string.iccid_scanner_timeout_alert_code,
                            onPositiveClick = onRescan,
                            onNegativeClick = onEnterManually,
                        )
                    }
                }
            }
        }
    )
}

/**
 * Renders the scanning branch with loading turned off.
 */
@Preview
@Composable
private fun SimBarcodeScannerPreview() {
    AppTheme {
        ICCIDScannerScreenContent(
            isLoading = false,
            onCodeScanned = {},
            onRescan = {},
            onEnterManually = {},
            onScanAgain = {},
            onBack = {},
            scanState = ICCIDScannerState.BarCodeScan,
        )
    }
}
