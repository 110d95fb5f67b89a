package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

/**
 * Shows the SIM status screen content for [SimState.SimUnlocked] with no-op callbacks.
 */
internal val SimStatusScreenLambda2: @Composable () -> Unit = {
    showSimStatusScreenContent(
        SimState.SimUnlocked,
        null,
        false,
        false,
        onPinEditTextLostFocus = SimStatusScreenLambda2Callback1,
        onPinEditTextGainFocus = SimStatusScreenLambda2Callback2,
        onShowButtonClick = SimStatusScreenLambda2Callback3,
        onHideButtonClick = SimStatusScreenLambda2Callback4,
        onUnlockButtonClick = SimStatusScreenLambda2Callback5,
        onLockButtonClick = SimStatusScreenLambda2Callback6,
        simUnlocked = false
    )
}
