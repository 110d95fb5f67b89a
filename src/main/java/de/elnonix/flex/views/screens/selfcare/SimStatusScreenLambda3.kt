package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

/**
 * Shows the SIM status screen content for [SimState.SimUnlockSuccess] with no-op callbacks.
 */
internal val SimStatusScreenLambda3: @Composable () -> Unit = {
    showSimStatusScreenContent(
        SimState.SimUnlockSuccess,
        null,
        false,
        false,
        onPinEditTextLostFocus = SimStatusScreenLambda3Callback1,
        onPinEditTextGainFocus = SimStatusScreenLambda3Callback2,
        onShowButtonClick = SimStatusScreenLambda3Callback3,
        onHideButtonClick = SimStatusScreenLambda3Callback4,
        onUnlockButtonClick = SimStatusScreenLambda3Callback5,
        onLockButtonClick = SimStatusScreenLambda3Callback6,
        simUnlocked = true
    )
}
