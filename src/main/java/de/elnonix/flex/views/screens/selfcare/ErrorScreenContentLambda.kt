/*
 * Renders the tariff pause screen in an error state. It shows a fixed error message, is not
 * loading, has no active or future pause, and its callbacks do nothing.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import de.elnonix.flex.models.Price
import de.elnonix.funk.R

@Composable
internal fun ErrorScreenContent() {
    // Only errorMessage differs from ScreenContent. Price, bonus text and the start-date label are
    // fixed literals, and currentBillingDate is null.
    showTariffPauseScreenContent(
        errorMessage = "Unexpected Error",
        isLoading = false,
        isPauseActive = false,
        isPauseInFuture = false,
        onToggle = {},
        onPauseDialog = {},
        onPauseStartDetailsDialog = {},
        onDateSelected = { _, _ -> },
        onQuickStartPause = {},
        onGoState = {},
        onActivateCancel = {},
        onCancelPause = {},
        toggleImageId = 30,
        priceForDay = Price("0.29").formatCurrency(),
        remainingBonus = AnnotatedString("Du hast noch kostenlos\n20 Tage"),
        currentBillingDate = null,
        pauseStartDate =  stringResource(R.string.settings_pause_start_paid)
    )
}
