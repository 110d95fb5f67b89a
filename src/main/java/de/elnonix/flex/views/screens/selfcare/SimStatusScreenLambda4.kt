package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

/**
 * Shows the SIM status screen content for [SimState.SimLockSuccess] with no-op callbacks.
 */
internal val SimStatusScreenLambda4: @Composable () -> Unit = {
    showSimStatusScreenContent(
        SimState.SimLockSuccess,
        null,
        false,
        false,
        onPinEditTextLostFocus = SimStatusScreenLambda4Callback1,
        onPinEditTextGainFocus = SimStatusScreenLambda4Callback2,
        onShowButtonClick = SimStatusScreenLambda4Callback3,
        onHideButtonClick = SimStatusScreenLambda4Callback4,
        onUnlockButtonClick = SimStatusScreenLambda4Callback5,
        onLockButtonClick = SimStatusScreenLambda4Callback6,
        simUnlocked = false
    )
}
