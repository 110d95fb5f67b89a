/*
 * Renders the tariff pause screen in its normal state. It has no error, is not loading, has no
 * active or future pause, and its callbacks do nothing.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import de.elnonix.flex.models.Price
import de.elnonix.funk.R

@Composable
internal fun ScreenContent() {
    // The arguments match ErrorScreenContent except that errorMessage is null. Price, bonus text
    // and the pause start label are fixed, and currentBillingDate is null.
    showTariffPauseScreenContent(
        errorMessage = null,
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
