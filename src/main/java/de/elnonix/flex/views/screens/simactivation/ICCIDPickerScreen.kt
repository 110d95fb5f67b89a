/*
 * Lets the user supply a SIM's ICCID either by typing it in or by scanning it with the camera.
 * ICCIDPickerScreen holds three remembered flags that decide which overlay ICCIDPickerContent adds
 * on top of the button list: a camera permission request, a dialog shown after denial, or a launch
 * of the app's system settings page. Tapping scan sets the request flag. A grant starts the scan
 * flow, and a denial opens the dialog. From the dialog the user goes either to manual entry or to
 * settings, and returning from settings clears that flag. If the customer's line already carries
 * an ICCID, the screen advances the flow instead.
 */
package de.elnonix.flex.views.screens.simactivation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.ActivityLauncher
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.SinglePermissionRequester
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.funk.R

@Composable
fun ICCIDPickerScreen() {
    val navigation = LocalNavigationAccess.current
    // Keeps SinglePermissionRequester in composition while true. It is reset after either outcome
    // so that the next scan tap composes a fresh request.
    var cameraRequestShown by remember { mutableStateOf(false) }
    var manualDialogShown by remember { mutableStateOf(false) }
    var settingsDialogShown by remember { mutableStateOf(false) }
    // Becomes true only when line() returns a line whose iccid is non-null. A null line counts as
    // false.
    val hasIccid by rememberCustomerState { line()?.iccid != null }

    TrackScreen(ScreenName.simActivationOptions)

    // Skip the picker once the line already has an ICCID
    LaunchedEffect(hasIccid) {
        // The effect is keyed on hasIccid, so it restarts whenever the value changes. For example,
        // a false-to-true change after the customer data updates advances the flow at that moment,
        // not only on first display.
        if (hasIccid) navigation.advanceFlow()
    }

    // Both manual-entry callbacks start the same ICCIDEntry flow. onCameraResult is only ever
    // called with false from the content, so in practice it opens the denial dialog.
    // onOpenSettings clears that dialog before raising the settings flag, so the two overlays are
    // not composed together.
    ICCIDPickerContent(
        onManualEntry = { navigation.startFlow(destination = FunkDestination.ICCIDEntry) },
        onCameraPermissionGranted = {
            navigation.startFlow(destination = FunkDestination.ICCIDScan)
            cameraRequestShown = false
        },
        onCameraResult = { granted ->
            manualDialogShown = !granted
            cameraRequestShown = false
        },
        showCameraRequest = cameraRequestShown,
        permission = Manifest.permission.CAMERA,
        showSettingsDialog = settingsDialogShown,
        showManualDialog = manualDialogShown,
        onManualEntryConfirmed = { navigation.startFlow(destination = FunkDestination.ICCIDEntry) },
        onOpenSettings = {
            manualDialogShown = false
            settingsDialogShown = true
        },
        onSettingsReturn = {
            settingsDialogShown = false
        },
        onScanClick = { cameraRequestShown = true }
    )
}

/**
 * Stateless: every flag and action is passed in, which lets the preview render it with plain
 * values.
 */
@Composable
private fun ICCIDPickerContent(
    onManualEntry: () -> Unit,
    onCameraPermissionGranted: () -> Unit,
    onCameraResult: (Boolean) -> Unit,
    permission: String,
    onManualEntryConfirmed: () -> Unit,
    onOpenSettings: () -> Unit,
    onSettingsReturn: () -> Unit,
    showSettingsDialog: Boolean,
    showCameraRequest: Boolean,
    showManualDialog: Boolean,
    onScanClick: () -> Unit
) {
    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it, title = { Text(stringResource(R.string.iccid_picker_title)) }) },
        content = { padding ->
            DraggableLazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                values = padding
            ) {
                item { Text(stringResource(R.string.iccid_picker_headline), Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.body1) }

                item { Image(painterResource(R.drawable.ic_scan_icon), "Scanner Image", Modifier.fillMaxWidth(), contentScale = ContentScale.Crop) }

                item { Text(stringResource(R.string.iccid_picker_footnote), Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }

                item {
                    // Reuses the horizontal padding dimension as top spacing, separating the
                    // buttons from the footnote.
                    BorderButton(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = LocalAppDimens.current.horizontalPadding),
                        text = stringResource(R.string.iccid_picker_manual_entry),
                        onClick = onManualEntry
                    )
                }

                item {
                    GradientGlowButton(
                        modifier = Modifier.fillMaxSize(),
                        text = stringResource(R.string.iccid_picker_scan),
                        onClick = { onScanClick() }
                    )
                }
            }

            if (showManualDialog) {
                // The cancel button is labelled as manual entry and goes there. The OK button is
                // labelled for settings and triggers onOpenSettings.
                OkCancelDialog(
                    messageRes = R.string.iccid_picker_no_camera_message,
                    cancelButtonTextRes = R.string.iccid_picker_manual_entry,
                    onNegativeClick = onManualEntryConfirmed,
                    onPositiveClick = onOpenSettings,
                    titleRes = R.string.iccid_picker_no_camera_title,
                    okButtonTextRes = R.string.iccid_picker_no_camera_settings
                )
            }

            if (showCameraRequest) {
                // onDenied is the only caller of onCameraResult and always passes false, which
                // routes a denial into the manual-entry dialog.
                SinglePermissionRequester(
                    onGranted = onCameraPermissionGranted,
                    onDenied = { onCameraResult(false) },
                    permission = permission
                )
            }

            if (showSettingsDialog) {
                val context = LocalContext.current
                // The "package" scheme with this app's package name targets this app's own details
                // page in system settings, where camera permission can be granted after a denial.
                // The trailing lambda calls onSettingsReturn, which clears the flag that keeps
                // this launcher composed. The user must then tap scan again to re-request the
                // permission.
                ActivityLauncher(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .apply {
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                ) { onSettingsReturn() }
            }
        }
    )
}

@Preview
@Composable
private fun ICCIDPickerScreenPreview() {
    // With all three flags false, the preview shows only the list and buttons, with no dialog,
    // permission request or settings launch.
    AppTheme {
        ICCIDPickerContent(
            onManualEntry = {},
            onCameraPermissionGranted = {},
            onCameraResult = {},
            showCameraRequest = false,
            showSettingsDialog = false,
            showManualDialog = false,
            permission = Manifest.permission.CAMERA,
            onManualEntryConfirmed = {},
            onOpenSettings = {},
            onSettingsReturn = {},
            onScanClick = {}
        )
    }
}
