/*
 * Shows a contract termination screen in Compose that may first offer a pause instead.
 * TerminationScreen reads the view model's state and an app-state flag. While the pause suggestion
 * is active, it renders the pause offer with the pause tariff's price; otherwise it renders the
 * termination content with a confirmation dialog. Confirming calls terminateContract on the view
 * model, and any event later emitted on its events flow pops navigation back to the start. The two
 * content composables hold no state of their own and take flags and callbacks, so the previews can
 * render them directly.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.isPauseAvailable
import de.elnonix.flex.models.customer.hasActiveOrFutureUnterminatedPause
import de.elnonix.flex.viewmodels.main_app.ContractTerminationViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun TerminationScreen() {

    val navigate = LocalNavigationAccess.current

    val viewModel: ContractTerminationViewModel = koinViewModel()

    val uiState by viewModel.state.collectAsState()
    // True only when a pause is available and the customer has no active or future unterminated
    // pause; it is derived from app state, so it updates when that state changes.
    val shouldSuggestPause by rememberAppState { isPauseAvailable() && !customerState.hasActiveOrFutureUnterminatedPause() }
    // Keyed on shouldSuggestPause, so whenever the flag changes, this local choice resets to the
    // new value. For example, if the flag goes from true to false and back to true, the suggestion
    // shows again even after the user tapped terminate.
    var pauseSuggestionActive by remember(shouldSuggestPause) { mutableStateOf(shouldSuggestPause) }

    // Held with remember rather than rememberSaveable, so an open dialog is closed again if the
    // activity is recreated.
    var showDialog by remember { mutableStateOf(false) }

    // The Unit key runs refresh once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh() }
    // Collects for as long as the screen is composed, and every event, whatever its value, leads
    // to popToStart, so the view model decides when the flow is finished.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigate.popToStart()
        }
    }

    // The early return below means the terminateProduct tracking and the termination content are
    // never composed while the suggestion is shown.
    if (pauseSuggestionActive) {
        // Tariffs are only requested in this branch, so the plain termination path does not wait
        // on them.
        val availableTariffs by rememberAvailableTariffs()
        TrackScreen(name = de.elnonix.flex.tracking.ScreenName.terminateProductPause)
        // The showBackButton flag is true while either the customer or the tariffs are loading,
        // and the top bar receives it as isLoading. The subline falls back to the "-,-- €"
        // placeholder when there is no pause tariff or it has no price.
        showPauseInfoScreenContent(
            showBackButton = uiState.isLoadingCustomer || availableTariffs.isLoading,
            onPause = {
                navigate.navigateKeepingFlow(FunkDestination.Pause)
            },
            onTerminate = {
                pauseSuggestionActive = false
            },
            subline = String.format(stringResource(R.string.pause_info_subline), availableTariffs.pauseTariff?.price?.formatCurrency() ?: "-,-- €"),
        )
        return
    }

    // Reached only after the user tapped terminate on the pause offer, or when no pause is
    // suggested.
    TrackScreen(name = de.elnonix.flex.tracking.ScreenName.terminateProduct)

    // onTerminate only opens the dialog. onConfirm hides the dialog before calling
    // terminateContract, so the busy button, not the dialog, shows progress.
    showTerminationScreenContent(
        showBackButton = uiState.isLoadingCustomer,
        inProgress = uiState.isTerminationInProgress,
        onTerminate = { showDialog = true },
        onConfirm = {
            showDialog = false
            viewModel.terminateContract()
        },
        onDismiss = { showDialog = false },
        showAlert = showDialog,
    )

}

/**
 * Renders the termination UI purely from its parameters. The caller owns showAlert and must clear
 * it in onConfirm and onDismiss, because the dialog is shown for exactly as long as showAlert is
 * true.
 */
@Composable
internal fun showTerminationScreenContent(
    showBackButton: Boolean,
    inProgress: Boolean,
    onTerminate: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    showAlert: Boolean,
) {
    // The top bar's back action is an empty lambda. The scaffold padding it receives is passed on
    // as contentPadding.
    ScreenTemplate(topBar = {
        BackTopAppBar(contentPadding = it, isLoading = showBackButton) {}
    }, content = {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top, modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentPadding)) {
            // Headline
            Text(text = stringResource(R.string.terminate_headline), style = MaterialTheme.typography.h6,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.contentPadding),
                textAlign = TextAlign.Center)
            // Warns about losing the number before the collapsible tip below explains how to keep
            // it.
            Text(text = stringResource(R.string.terminate_warning_offer_keep_number), style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalAppDimens.current.contentPadding),
                textAlign = TextAlign.Center)
            // Spacing is passed in through the modifier because the card sets only its own inner
            // item spacing.
            expandableCardItem(
                modifier = Modifier.padding(top = LocalAppDimens.current.contentPadding, bottom = LocalAppDimens.current.itemSpacing),
                title = stringResource(R.string.terminate_keep_number_tip),
                subtitle = stringResource(R.string.terminate_keep_number_hint),
            )
            // The bottom padding comes from the scaffold's inner padding, so the button clears the
            // bottom inset; isBusy reflects the view model's termination progress.
            GradientGlowButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.contentPadding, bottom = it.calculateBottomPadding()),
                text = stringResource(R.string.terminate_button),
                isBusy = inProgress,
                onClick = onTerminate
            )
        }

        if (showAlert) {
            // The content slot is empty, so the dialog shows only a title and the confirm and
            // abort buttons.
            OkCancelDialog(
                content = {},
                title = stringResource(R.string.terminate_alert_headline),
                cancelButtonText = stringResource(R.string.terminate_alert_abort),
                okButtonText = stringResource(R.string.terminate_alert_confirm),
                onNegativeClick = onDismiss,
                onPositiveClick = onConfirm
            )
        }
    })

}

/**
 * Renders the pause offer with two actions. Only the caller decides what tapping terminate means;
 * here it switches the screen to the termination content.
 */
@Composable
internal fun showPauseInfoScreenContent(
    showBackButton: Boolean,
    onPause: () -> Unit,
    onTerminate: () -> Unit,
    subline: String,
) {
    ScreenTemplate(
        topBar = {
            BackTopAppBar(contentPadding = it, isLoading = showBackButton) {}
        },
        content = { innerPadding ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentPadding)
            ) {
                // Headline
                Text(
                    text = stringResource(R.string.pause_info_headline),
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.contentPadding),
                    textAlign = TextAlign.Center
                )

                // The subline arrives already formatted, so this composable never touches tariff
                // data.
                Text(
                    text = subline,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalAppDimens.current.contentPadding),
                    textAlign = TextAlign.Center
                )

                // This button gets only top spacing; the scaffold's bottom padding is applied to
                // the second button, which is last in the column.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.contentPadding),
                    text = stringResource(R.string.pause_info_button),
                    onClick = onPause
                )

                // No top padding is set, so this button sits directly below the pause button.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = innerPadding.calculateBottomPadding()),
                    text = stringResource(R.string.pause_info_terminate),
                    onClick = onTerminate
                )
            }
        }
    )
}

/**
 * Toggles a subtitle under a clickable title row. The expanded state starts as true and the
 * subtitle is shown only while it is false, so the card first renders collapsed with the Add icon
 * and shows the subtitle with the Remove icon after one tap.
 */
@Composable
private fun expandableCardItem(modifier: Modifier = Modifier, title: String, subtitle: String) {
    var expanded by remember { mutableStateOf(true) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing), horizontalAlignment = Alignment.Start) {
        gradientDivider()
        // Only the title row is clickable; the subtitle and dividers do not toggle.
        Row(
            modifier = Modifier.clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f lets a long title wrap while leaving room for the icon.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primary
            )
            Icon(imageVector = if (expanded) Icons.Filled.Add else Icons.Filled.Remove, contentDescription = null, tint = MaterialTheme.colors.primary)
        }
        if (!expanded) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = subtitle,
                style = MaterialTheme.typography.body1
            )
        }
        // The extra top padding appears only while the subtitle is visible, offsetting the divider
        // from the text; when the subtitle is hidden, the column's own spacing suffices.
        gradientDivider(modifier = Modifier.padding(top = if (expanded) 0.dp else LocalAppDimens.current.itemSpacing))
    }
}

@Preview
@Composable
private fun showPauseInfoScreenPreview() {
    // Uses the same placeholder price the screen falls back to when no pause tariff price exists.
    AppTheme() {
        showPauseInfoScreenContent(
            showBackButton = false,
            onPause = {},
            onTerminate = {},
            subline = "-,-- €"
        )
    }
}

@Preview
@Composable
private fun showTerminationScreenPreview() {
    AppTheme() {
        // inProgress is true here so the preview renders the button busy.
        showTerminationScreenContent(
            showBackButton = false,
            inProgress = true,
            onTerminate = {},
            onConfirm = {},
            onDismiss = {},
            showAlert = false
        )
    }
}
