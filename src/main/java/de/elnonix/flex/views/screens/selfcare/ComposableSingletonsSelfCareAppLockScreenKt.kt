/*
 * Holds fixed composable lambdas for the app lock screen, each built once with the object and
 * shared by all callers. Four forward to a Content() call, and two draw LockScreen in a fixed
 * state with callbacks that do nothing.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.lockscreen.BiometricsAvailability
import de.elnonix.lockscreen.LockscreenType

/**
 * Composable lambdas of this screen that capture nothing, each created once and shared.
 */
public object ComposableSingletonsSelfCareAppLockScreenKt {
    public val `lambda-1`: @Composable (() -> Unit) =
        @Composable {
            // Forwards to AppLockScreenLambda1.Content(), as the next three lambdas do with their
            // own objects.
            AppLockScreenLambda1.Content()
        }

    public val `lambda-2`: @Composable ((PaddingValues) -> Unit) =
        @Composable {
            AppLockScreenLambda2.Content()
        }

    public val `lambda-3`: @Composable (() -> Unit) =
        @Composable {
            AppLockScreenLambda3.Content()
        }

    public val `lambda-4`: @Composable (() -> Unit) =
        @Composable {
            AppLockScreenLambda4.Content()
        }

    public val `lambda-5`: @Composable (() -> Unit) =
        @Composable {
            // With LockscreenType.NONE and biometrics AVAILABLE, this shows the lock screen when
            // no lock type is set. Every callback is an empty lambda, so taps change no state.
            LockScreen(
                lockscreenType = LockscreenType.NONE,
                availability = BiometricsAvailability.AVAILABLE,
                onUnlock = {},
                onBiometricsClick = {},
                onTypeChange = {},
                onAppUnlock = {},
                openAppUninstallation = {},
                openSystemSettings = {},
            )
        }

    public val `lambda-6`: @Composable (() -> Unit) =
        @Composable {
            // Differs from lambda-5 only in LockscreenType.BIOMETRIC, which gives the biometric
            // variant with the same availability and the same inert callbacks.
            LockScreen(
                lockscreenType = LockscreenType.BIOMETRIC,
                availability = BiometricsAvailability.AVAILABLE,
                onUnlock = {},
                onBiometricsClick = {},
                onTypeChange = {},
                onAppUnlock = {},
                openAppUninstallation = {},
                openSystemSettings = {},
            )
        }
}
