/*
 * Keeps ready-made composable lambdas in top-level fields, so each is created once and can be
 * passed around as a value. The first shows the app lock title from a string resource. The second
 * hands that same lambda to BackTopAppBar as its title, along with the caller's padding. The last
 * three show SelfCareAppLockScreen with one lock type each (none, PIN, biometric). In all three,
 * biometrics are not enrolled and every callback is left empty.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.funk.R
import de.elnonix.lockscreen.BiometricsAvailability
import de.elnonix.lockscreen.LockscreenType

@JvmField
val SelfCareAppLockScreenSingletons1: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.settings_security_app_lock_title))
}
/**
 * Passes the first field as titleText rather than a new lambda, so any change to that title text
 * also shows up in this bar.
 */
@JvmField
val SelfCareAppLockScreenSingletons2: @Composable (PaddingValues) -> Unit = { paddingValues ->
    BackTopAppBar(
            contentPadding = paddingValues,
            titleText = SelfCareAppLockScreenSingletons1
    )
}
/**
 * Only lockScreenType differs between this field and the next two. Because every callback is an
 * empty lambda, any action on these screens reaches no handler.
 */
@JvmField
val SelfCareAppLockScreenSingletons3: @Composable () -> Unit = {
    SelfCareAppLockScreen(
            lockScreenType = LockscreenType.NONE, 
            onPinLockActivated = {},
            onLockscreenAwaitingConfirmation = {},
            onLockscreenDeactivated = {}, 
            biometricsAvailability = BiometricsAvailability.NOT_ENROLLED, 
            onClearAuthentication = {}, 
            onAlertShown = {},
            onTryToRecoverBiometrics = {})
}
@JvmField
val SelfCareAppLockScreenSingletons4: @Composable () -> Unit = {
    SelfCareAppLockScreen(
            lockScreenType = LockscreenType.PIN_LOCK, 
            onPinLockActivated = {},
            onLockscreenAwaitingConfirmation = {}, 
            onLockscreenDeactivated = {}, 
            biometricsAvailability = BiometricsAvailability.NOT_ENROLLED, 
            onClearAuthentication = {}, 
            onAlertShown = {},
            onTryToRecoverBiometrics = {}
    )
}
@JvmField
val SelfCareAppLockScreenSingletons5: @Composable () -> Unit = {
    SelfCareAppLockScreen(
            lockScreenType = LockscreenType.BIOMETRIC_LOCK, 
            onPinLockActivated = {},
            onLockscreenAwaitingConfirmation = {}, 
            onLockscreenDeactivated = {}, 
            biometricsAvailability = BiometricsAvailability.NOT_ENROLLED, 
            onClearAuthentication = {}, 
            onAlertShown = {},
            onTryToRecoverBiometrics = {}
    )
}
