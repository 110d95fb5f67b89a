/*
 * Renders a screen that shows whether the customer's line is barred and lets the user lock or
 * unlock the SIM. SimStatusScreen reads the barred flag from customer state and the loading and
 * error flags from SimLockViewModel. From these it derives a SimState that picks what
 * SimStatusScreenContent draws. Before each lock or unlock call it stores the current barred flag,
 * and it shows success only once the customer state reports the opposite flag. Locking first goes
 * through a confirmation dialog, while unlocking calls the view model at once.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.funkComponents.SuccessBanner
import de.elnonix.flex.compose.funkComponents.TextBoxWithArrow
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.hasBarredLine
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.simlock.SimLockViewModel
import de.elnonix.flex.views.screens.selfcare.SimState.SimLockSuccess
import de.elnonix.flex.views.screens.selfcare.SimState.SimLocked
import de.elnonix.flex.views.screens.selfcare.SimState.SimUnlockSuccess
import de.elnonix.flex.views.screens.selfcare.SimState.SimUnlocked
import de.elnonix.funk.R

import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point that owns the derived SimState and the dialog flag, and wires every
 * callback for the stateless content below.
 */
@Composable
fun SimStatusScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val simLockViewModel = koinViewModel<SimLockViewModel>()
    // Supplies the error message, the customer refresh flag and the SIM change flag that are
    // passed down to the content.
    val state by simLockViewModel.state.collectAsState()
    // Recomputed from customer state, so it flips only after a lock or unlock shows up in the
    // customer data, which is what the effect below waits for.
    val isSimLocked by rememberCustomerState {
        hasBarredLine()
    }
    // Holds the barred flag captured just before a lock or unlock request; null means no request
    // has been made on this screen yet.
    var lockResult by remember {
        mutableStateOf<Boolean?>(null)
    }
    // Null until the effect below first runs, so the first frame draws only the top bar and no
    // body content.
    var mSimState by remember {
        mutableStateOf<SimState?>(null)
    }
    // Shared by the top bar arrow and the system back key: on either success state the flow
    // advances, while in the locked, unlocked or null state the user goes back.
    val onBackPressed = {
        when (mSimState) {
            in arrayOf(SimUnlockSuccess, SimLockSuccess) -> {
                navigationAccess.advanceFlow()
            }

            else -> {
                navigationAccess.goBack()
            }
        }
    }
    var showConfirmationDialog by remember {
        mutableStateOf(false)
    }
    // Routes the system back gesture through the same logic as the top bar, so a success screen is
    // left by advancing the flow rather than by plain back navigation.
    BackHandler {
        onBackPressed()
    }

    // Reruns whenever the captured flag or the live flag changes. Example for unlocking: while
    // locked, a null lockResult and a true isSimLocked give SimLocked. Tapping unlock sets
    // lockResult to true, and while isSimLocked is still true no branch matches, so SimLocked
    // stays. Once customer state reports false, true with false gives SimUnlockSuccess.
    LaunchedEffect(lockResult, isSimLocked) {
        mSimState = when {
            lockResult == null && isSimLocked -> SimLocked
            lockResult == null && !isSimLocked -> SimUnlocked
            lockResult == true && !isSimLocked -> SimUnlockSuccess
            // For locking the captured flag is false, so success needs the live flag to turn true.
            // Any other pairing, such as a pending or failed request where both flags still match,
            // keeps the current state through else, so the error message appears on the same
            // locked or unlocked layout.
            lockResult == false && isSimLocked -> SimLockSuccess
            else -> mSimState
        }
    }

    // Reports this screen to tracking under ScreenName.simStatus.
    TrackScreen(ScreenName.simStatus)

    // Lock only opens the confirmation dialog, and the view model is called from onOk after the
    // user confirms. Unlock records the flag and calls the view model directly.
    SimStatusScreenContent(
        mSimState,
        state.error?.message,
        state.isRefreshingCustomer,
        state.isChangingSimStatus,
        onBackPressed,
        onDone = {
            navigationAccess.advanceFlow()
        },
        onLock = {
            showConfirmationDialog = true
        },
        onLockBack = {
            showConfirmationDialog = false
        },
        onOk = {
            // remember the status before the change so the result can be detected
            lockResult = isSimLocked
            simLockViewModel.lockSim()
            showConfirmationDialog = false
        },
        onUnlock = {
            lockResult = isSimLocked
            simLockViewModel.unlockSim()
        },
        showConfirmation = showConfirmationDialog
    )
}

/**
 * Stateless layout that maps the given SimState to one of two content variants and overlays the
 * lock confirmation dialog when requested; a null state draws only the top bar.
 */
@Composable
private fun SimStatusScreenContent(
    state: SimState?,
    errorMessage: String?,
    isRefreshingCustomer: Boolean,
    isChangingSimStatus: Boolean,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onLock: () -> Unit,
    onLockBack: () -> Unit,
    onOk: () -> Unit,
    onUnlock: () -> Unit,
    showConfirmation: Boolean
) {
    // The top bar gets the padding that ScreenTemplate passes in, and receives
    // isRefreshingCustomer as its loading flag.
    ScreenTemplate(
        topBar = {
            BackTopAppBar(
                contentPadding = it,
                onBackPressed = onBack,
                isLoading = isRefreshingCustomer,
                title = {
                    Text(text = stringResource(R.string.settings_sim_status_title))
                }
            )
        },
        content = {
            when (state) {
                // Locked and unlocked share one layout whose button triggers unlock or lock
                // respectively, and the two success states share the result layout.
                SimLocked -> {
                    LockedOrUnlockedStateContent(
                        state = SimLocked,
                        text = errorMessage,
                        isRefreshingCustomer = isRefreshingCustomer,
                        isChangingSimStatus = isChangingSimStatus,
                        onClick = onUnlock
                    )
                }

                SimLockSuccess -> {
                    SimLockOrUnlockedActionResultContent(state = SimLockSuccess, onDone = onDone)
                }

                SimUnlocked -> {
                    LockedOrUnlockedStateContent(
                        state = SimUnlocked,
                        text = errorMessage,
                        isRefreshingCustomer = isRefreshingCustomer,
                        isChangingSimStatus = isChangingSimStatus,
                        onClick = onLock
                    )
                }

                SimUnlockSuccess -> {
                    SimLockOrUnlockedActionResultContent(state = SimUnlockSuccess, onDone = onDone)
                }

                else -> {}
            }

            if (showConfirmation) {
                // Drawn after the state content; cancel only hides the dialog, while confirm
                // records the current flag, starts the lock and hides the dialog.
                OkCancelDialog(
                    titleRes = R.string.settings_sim_status_lock_confirmation_dialog_headline,
                    messageRes = R.string.settings_sim_status_lock_confirmation_dialog_subline,
                    cancelButtonTextRes = R.string.settings_sim_status_lock_confirmation_dialog_negative_button,
                    okButtonTextRes = R.string.settings_sim_status_lock_confirmation_dialog_positive_button,
                    onNegativeClick = onLockBack,
                    onPositiveClick = onOk,
                )
            }
        }
    )
}

/**
 * Headline, subline and button label are chosen by comparing against SimUnlocked only, so any
 * other state, null included, gets the locked texts and the unlock button.
 */
@Composable
private fun LockedOrUnlockedStateContent(
    modifier: Modifier = Modifier,
    state: SimState?,
    text: String?,
    isRefreshingCustomer: Boolean,
    isChangingSimStatus: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
            .padding(top = LocalAppDimens.current.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding)
    ) {
        Text(
            text = stringResource(
                if (state == SimUnlocked) {
                    R.string.settings_sim_status_unlocked_headline
                } else {
                    R.string.settings_sim_status_locked_headline
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(
                if (state == SimUnlocked) {
                    R.string.settings_sim_status_unlocked_subline
                } else {
                    R.string.settings_sim_status_locked_subline
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        // Shows the view model's error message, if it is not blank, in a box between the subline
        // and the button.
        if (!text.isNullOrBlank()) {
            TextBoxWithArrow(
                modifier = Modifier.padding(top = LocalAppDimens.current.horizontalPadding),
                text = text
            )
        }
        // Shows as busy while a lock or unlock is in progress and is disabled while customer data
        // refreshes. The extra top gap is added only when the message text is null or empty.
        GradientGlowButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (text.isNullOrEmpty()) LocalAppDimens.current.horizontalPadding else 0.dp),
            isBusy = isChangingSimStatus,
            isEnabled = isRefreshingCustomer.not(),
            text = stringResource(
                if (state == SimUnlocked) {
                    R.string.settings_sim_status_lock_button
                } else {
                    R.string.settings_sim_status_unlock_button
                }
            ),
            onClick = onClick
        )
    }
}

/**
 * Result layout after a successful change: SimLockSuccess gets the lock headline and every other
 * state the unlock headline, only SimUnlockSuccess adds a subline, and the done button calls
 * onDone to advance the flow.
 */
@Composable
private fun SimLockOrUnlockedActionResultContent(
    state: SimState?,
    modifier: Modifier = Modifier,
    onDone: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
            .padding(top = LocalAppDimens.current.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding)
    ) {
        Text(
            text = if (state == SimLockSuccess) {
                stringResource(R.string.settings_sim_status_lock_success_headline)
            } else {
                stringResource(R.string.settings_sim_status_unlock_success_headline)
            },
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.Center
        )
        if (state == SimUnlockSuccess) {
            Text(
                text = stringResource(R.string.settings_sim_status_unlock_success_subline),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
        SuccessBanner()
        GradientGlowButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimens.current.horizontalPadding),
            text = stringResource(R.string.settings_sim_status_done_button),
            onClick = onDone
        )
    }
}

/**
 * Previews feed fixed states straight into the stateless content; the "Hello world" message makes
 * the error box appear wherever the locked or unlocked layout is drawn.
 */
@Preview
@Composable
private fun SimUnlockedStatusPreview() {
    AppTheme {
        SimStatusScreenContent(
            state = SimUnlocked,
            errorMessage = "Hello world",
            isRefreshingCustomer = false,
            isChangingSimStatus = false,
            onBack = {},
            onDone = {},
            onLock = {},
            onLockBack = {},
            onOk = {
            },
            onUnlock = {},
            showConfirmation = false
        )
    }
}

@Preview
@Composable
private fun SimLockedContentPreview() {
    AppTheme {
        SimStatusScreenContent(
            state = SimLocked,
            errorMessage = "Hello world",
            isRefreshingCustomer = false,
            isChangingSimStatus = false,
            onBack = {},
            onDone = {},
            onLock = {},
            onLockBack = {},
            onOk = {},
            onUnlock = {},
            showConfirmation = false
        )
    }
}

@Preview
@Composable
private fun SimLockSuccessPreview() {
    AppTheme {
        SimStatusScreenContent(
            state = SimLockSuccess,
            errorMessage = "Hello world",
            isRefreshingCustomer = false,
            isChangingSimStatus = false,
            onBack = {},
            onDone = {},
            onLock = {},
            onLockBack = {},
            onOk = {

            },
            onUnlock = {},
            showConfirmation = false
        )
    }
}

/**
 * Shows the lock confirmation dialog over the locked layout.
 */
@Preview
@Composable
private fun SimLockConfirmationDialogPreview() {
    AppTheme {
        SimStatusScreenContent(
            state = SimLocked,
            errorMessage = "Hello world",
            isRefreshingCustomer = false,
            isChangingSimStatus = false,
            onBack = {},
            onDone = {},
            onLock = {},
            onLockBack = {},
            onOk = {},
            onUnlock = {},
            showConfirmation = true
        )
    }
}

/**
 * Draws the unlock success layout with the confirmation dialog on top, since showConfirmation is
 * true here.
 */
@Preview
@Composable
private fun SimUnlockSuccessPreview() {
    AppTheme {
        SimStatusScreenContent(
            state = SimUnlockSuccess,
            errorMessage = "Hello world",
            isRefreshingCustomer = false,
            isChangingSimStatus = false,
            onBack = {},
            onDone = {},
            onLock = {},
            onLockBack = {},
            onOk = {},
            onUnlock = {},
            showConfirmation = true
        )
    }
}
