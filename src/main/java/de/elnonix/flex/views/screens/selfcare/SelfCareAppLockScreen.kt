/*
 * Provides the app-lock settings screen, which shows a different set of controls depending on
 * whether no lock, a PIN lock or a biometric lock is active. SelfCareAppLockScreen reads the lock
 * type and biometrics availability from the injected LockscreenManager as LiveData-backed Compose
 * state and builds the action callbacks. SelfCareAppLockScreenContent is stateless: it draws a
 * headline and subline, then picks one body composable by lock type and wires the callbacks into
 * it. The callbacks launch PIN activities, system settings or a biometric prompt. Their results
 * either update the manager or set a shared logout flag, which a LaunchedEffect turns into
 * loginViewModel.logout().
 */
package de.elnonix.flex.views.screens.selfcare

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.CardListItem
import de.elnonix.flex.compose.funkComponents.LabelSwitchWithDivider
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import de.elnonix.funk.R
import de.elnonix.lockscreen.BiometricsAvailability
import de.elnonix.lockscreen.LockscreenHelper
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenType
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Wires state and callbacks for the screen. Every action checks the composition's context type
 * first, and when the check fails the tap does nothing.
 */
@Composable
fun SelfCareAppLockScreen() {
    val loginViewModel = getViewModel<LoginViewModel>()
    val lockscreenManager = get<LockscreenManager>()
    // Starts as null before the LiveData emits, and the call site at 108 maps that to
    // LockscreenType.NONE, so the "no lock" body shows briefly until the real value arrives.
    val currentLockscreenType by lockscreenManager.getLockscreenTypeLiveData().observeAsState(initial = null)
    // Has no initial value, so it is null until the first emission and is then treated as
    // NOT_AVAILABLE, which hides every biometric row.
    val currentBiometricsAvailability by lockscreenManager.getBiometricsAvailabilityLiveData().observeAsState()

    // Logout flag shared by several result handlers. Nothing here sets it back to false, so logout
    // is requested at most once per composition.
    var isLogoutRequested by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Result handler for the deactivate-PIN flow. RESULT_OK means the PIN was entered and the lock
    // is removed. RESULT_CANCELED sets the logout flag. Any other code leaves the state unchanged.
    val enterPinLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                lockscreenManager.disableLockscreen()
            }
            Activity.RESULT_CANCELED -> {
                isLogoutRequested = true
            }
            else -> {
                // nothing to-do
            }
        }
    }
    // Result handler for the change-PIN flow, which first asks for the current PIN. Only after
    // RESULT_OK does it open the set-PIN activity, and a cancel logs out as in the deactivate
    // flow.
    val changePinLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // The set-PIN intent needs an Activity. Here it is started with plain
                // startActivity, so no result comes back to this screen.
                if (context is Activity) {
                    val settingsIntent =
                        LockscreenHelper.createSetPinLockIntent(
                            context,
                            4,
                            3,
                        )
                    context.startActivity(settingsIntent)
                }
            }
            Activity.RESULT_CANCELED -> {
                isLogoutRequested = true
            }
            else -> {
                // nothing to-do
            }
        }
    }

    // The result code is ignored. Only the refresh matters, so that after enrolling a biometric
    // the NONE body can switch from the add-biometric entry to the activation switch.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Re-check the lockscreen state after returning from the system settings.
            lockscreenManager.refreshBiometricsAvailability()
        }

    // Keyed on the flag, so it reruns whenever the flag changes. The first run with false does
    // nothing, and the switch to true triggers exactly one logout call.
    LaunchedEffect(isLogoutRequested) {
        if (isLogoutRequested) {
            loginViewModel.logout()
        }
    }

    TrackScreen(ScreenName.securitySettings)

    // Null-safe fallbacks let the stateless content always receive concrete enum values.
    SelfCareAppLockScreenContent(
        lockscreenType = currentLockscreenType ?: LockscreenType.NONE,
        onSetPin = {
            if (context is Activity) {
                // Sets a new PIN, passing the fixed arguments 4 and 3 as in the change-PIN flow.
                // No result is handled for this start.
                val settingsIntent =
                    LockscreenHelper.createSetPinLockIntent(
                        context,
                        4,
                        3,
                    )
                context.startActivity(settingsIntent)
            }
        },
        onDeactivatePin = {
            if (context is Activity) {
                val pinDisableIntent =
                    LockscreenHelper.createPinLockIntent(activity = context, allowBack = true)
                enterPinLauncher.launch(pinDisableIntent)
            }
        },
        onDeactivateBiometrics = {
            if (context is FragmentActivity) {
                // Biometric prompt for turning the lock off. Success disables the lockscreen, and
                // the failure callback logs out only when its Boolean argument is true.
                LockscreenHelper.showBiometricPrompt(
                    activity = context,
                    successCallback = lockscreenManager::disableLockscreen,
                    failedCallback = { isSuccess ->
                        if (isSuccess) {
                            isLogoutRequested = true
                        }
                    },
                    subtitle = context.getString(R.string.applock_biometrics_prompt_deactivation),
                )
            }
        },
        biometricsAvailability =
            currentBiometricsAvailability ?: BiometricsAvailability.NOT_AVAILABLE,
        onActivateBiometrics = {
            if (context is FragmentActivity) {
                // Biometric prompt for turning the lock on. Success enables the biometric lock,
                // and any failure leaves the lock type unchanged.
                LockscreenHelper.showBiometricPrompt(
                    activity = context,
                    successCallback = {
                        lockscreenManager.enableBiometricLock()
                    },
                    failedCallback = { /* do-nothing */ },
                    subtitle = context.getString(R.string.applock_biometrics_prompt_activation),
                )
            }
        },
        onAddBiometric = {
            if (context is Activity) {
                // On API 30 (Build.VERSION_CODES.R) and above, the helper's enrollment intent is
                // used. Older devices get the general security settings screen instead.
                val settingsIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        LockscreenHelper.createBiometricEnrollIntent()
                    } else {
                        Intent(Settings.ACTION_SECURITY_SETTINGS)
                    }
                settingsLauncher.launch(settingsIntent)
            }
        },
        onChangePin = {
            if (context is Activity) {
                // Change-PIN starts by verifying the current PIN with back navigation allowed, and
                // the result handler at 70 then continues or logs out.
                val settingsIntent =
                    LockscreenHelper.createPinLockIntent(
                        activity = context,
                        allowBack = true,
                    )
                changePinLauncher.launch(settingsIntent)
            }
        },
    )
}

/**
 * Pure UI: it holds no state of its own, so previews can drive it with fixed values.
 */
@Composable
private fun SelfCareAppLockScreenContent(
    lockscreenType: LockscreenType,
    onSetPin: () -> Unit,
    onDeactivatePin: () -> Unit,
    onDeactivateBiometrics: () -> Unit,
    biometricsAvailability: BiometricsAvailability,
    onActivateBiometrics: () -> Unit,
    onAddBiometric: () -> Unit,
    onChangePin: () -> Unit,
) {
    // The subline applies two bottom paddings in a row, so its gap below is screenPadding plus
    // sectionPadding.
    ScreenTemplate(
        topBar = {
            BackTopAppBar(contentPadding = it)
        },
        content = { paddingValues ->
            DraggableColumn(
                values = paddingValues,
                content = {
                    Text(
                        text = stringResource(R.string.settings_security_app_lock_headline),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalAppDimens.current.screenPadding),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3,
                    )
                    Text(
                        text = stringResource(R.string.settings_security_app_lock_subline),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.screenPadding)
                            .padding(bottom = LocalAppDimens.current.screenPadding)
                            .padding(bottom = LocalAppDimens.current.sectionPadding),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.secondary),
                    )

                    when (lockscreenType) {
                        // No lock yet: offers setting a PIN, plus a biometric option that depends
                        // on availability.
                        LockscreenType.NONE -> {
                            AppLockBodyNone(
                                biometricsAvailability = biometricsAvailability,
                                onActivateBiometrics = onActivateBiometrics,
                                onAddBiometric = onAddBiometric,
                                onSetPin = onSetPin,
                            )
                        }
                        // PIN active: offers deactivating or changing the PIN.
                        LockscreenType.PIN_LOCK -> {
                            AppLockBodyPinLock(
                                onChangePin = onChangePin,
                                onDeactivatePin = onDeactivatePin,
                            )
                        }
                        // Biometric lock active: offers only the switch to turn it off. Any other
                        // lock type shows just the headline and subline.
                        LockscreenType.BIOMETRIC -> {
                            AppLockBodyBiometrics(
                                onDeactivateBiometrics = onDeactivateBiometrics,
                            )
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                },
            )
        },
    )
}

/**
 * The set-PIN entry is always shown, and the row below it varies with biometrics availability.
 */
@Composable
private fun AppLockBodyNone(
    biometricsAvailability: BiometricsAvailability,
    onActivateBiometrics: () -> Unit,
    onAddBiometric: () -> Unit,
    onSetPin: () -> Unit,
) {
    CardListItem(
        title = stringResource(R.string.settings_security_app_lock_set_pin),
        showDivider = false,
        onClick = onSetPin,
    )
    when (biometricsAvailability) {
        BiometricsAvailability.AVAILABLE -> {
            // The switch is fixed at unchecked, and toggling it only starts the prompt. It appears
            // checked only once the lock type becomes BIOMETRIC and the biometric body replaces
            // this one.
            LabelSwitchWithDivider(
                text = stringResource(
                    R.string.settings_security_app_lock_set_biometric,
                ),
                checked = false,
                onCheckedChange = {
                    onActivateBiometrics()
                },
            )
        }
        // Hardware exists but nothing is enrolled, so the row links to enrollment instead of
        // showing a switch.
        BiometricsAvailability.NOT_ENROLLED -> {
            CardListItem(
                title = stringResource(R.string.settings_security_app_lock_add_biometric),
                onClick = onAddBiometric,
            )
        }
        else -> {
            // do nothing for not available
        }
    }
}

/**
 * Two entries: deactivate without a divider, then change with the item's default divider.
 */
@Composable
private fun AppLockBodyPinLock(
    onChangePin: () -> Unit,
    onDeactivatePin: () -> Unit,
) {
    CardListItem(
        title = stringResource(R.string.settings_security_app_lock_deactivate_pin),
        showDivider = false,
        onClick = onDeactivatePin,
    )
    CardListItem(
        title = stringResource(R.string.settings_security_app_lock_change_pin),
        onClick = onChangePin,
    )
}

/**
 * The switch is fixed at checked, so toggling it starts the deactivation prompt, and the switch
 * stays on unless the lock type changes.
 */
@Composable
private fun AppLockBodyBiometrics(
    onDeactivateBiometrics: () -> Unit,
) {
    LabelSwitchWithDivider(
        text = stringResource(R.string.settings_security_app_lock_set_biometric),
        checked = true,
        showDivider = false,
        onCheckedChange = {
            onDeactivateBiometrics()
        },
    )
}

/**
 * Preview of the no-lock state with biometrics available, showing the set-PIN entry and the
 * unchecked biometric switch.
 */
@Preview
@Composable
private fun AppLockScreenPreview() {
    AppTheme {
        SelfCareAppLockScreenContent(
            lockscreenType = LockscreenType.NONE,
            onSetPin = { },
            onDeactivatePin = { },
            onDeactivateBiometrics = { },
            biometricsAvailability = BiometricsAvailability.AVAILABLE,
            onActivateBiometrics = {},
            onAddBiometric = {},
            onChangePin = {},
        )
    }
}

/**
 * Preview of the PIN-lock body. The biometrics value passed here is not read by that body.
 */
@Preview
@Composable
private fun AppLockScreenPinActivatedPreview() {
    AppTheme {
        SelfCareAppLockScreenContent(
            lockscreenType = LockscreenType.PIN_LOCK,
            onSetPin = { },
            onDeactivatePin = { },
            onDeactivateBiometrics = { },
            biometricsAvailability = BiometricsAvailability.AVAILABLE,
            onActivateBiometrics = {},
            onAddBiometric = {},
            onChangePin = {},
        )
    }
}

/**
 * Preview with lock type NONE and biometrics AVAILABLE, which renders the set-PIN entry together
 * with the activation switch.
 */
@Preview
@Composable
private fun AppLockScreenBiometricsAvailablePreview() {
    AppTheme {
        SelfCareAppLockScreenContent(
            lockscreenType = LockscreenType.NONE,
            onSetPin = { },
            onDeactivatePin = { },
            onDeactivateBiometrics = { },
            biometricsAvailability = BiometricsAvailability.AVAILABLE,
            onActivateBiometrics = {},
            onAddBiometric = {},
            onChangePin = {},
        )
    }
}

/**
 * Preview of the active biometric lock, showing the checked switch.
 */
@Preview
@Composable
private fun AppLockScreenBiometricsActivatedPreview() {
    AppTheme {
        SelfCareAppLockScreenContent(
            lockscreenType = LockscreenType.BIOMETRIC,
            onSetPin = { },
            onDeactivatePin = { },
            onDeactivateBiometrics = { },
            biometricsAvailability = BiometricsAvailability.AVAILABLE,
            onActivateBiometrics = {},
            onAddBiometric = {},
            onChangePin = {},
        )
    }
}
