package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

/**
 * Shows the SIM status screen content for [SimState.SimLocked] with no-op callbacks.
 */
internal val SimStatusScreenLambda5: @Composable () -> Unit = {
    showSimStatusScreenContent(
        SimState.SimLocked,
        null,
        false,
        false,
        onPinEditTextLostFocus = SimStatusScreenLambda5Callback1,
        onPinEditTextGainFocus = SimStatusScreenLambda5Callback2,
        onShowButtonClick = SimStatusScreenLambda5Callback3,
        onHideButtonClick = SimStatusScreenLambda5Callback4,
        onUnlockButtonClick = SimStatusScreenLambda5Callback5,
        onLockButtonClick = SimStatusScreenLambda5Callback6,
        simUnlocked = false
    )
}
