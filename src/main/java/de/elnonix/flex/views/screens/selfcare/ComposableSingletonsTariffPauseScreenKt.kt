/*
 * Holds top-level composable function values, each of which hands its work to one other renderer.
 * The first six forward to members of TariffPauseScreenLambda1 through TariffPauseScreenLambda6,
 * passing on the EECCViewBinding or PaddingValues argument where their type takes one. The last
 * two call showTariffPauseScreenContent with fixed sample data and no-op callbacks, so they show a
 * state but react to no input. Because each lambda is stored in a val, it is built once when the
 * file is initialised.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.models.Price
import de.elnonix.funk.R

/**
 * Function type: [@Composable] () -> Unit.
 */
val composableLambda1: @Composable () -> Unit = @Composable {
    // This lambda takes no parameters, so callers cannot vary what it draws; its output depends
    // only on renderPauseIcon.
    TariffPauseScreenLambda1.renderPauseIcon()
}

/**
 * Function type: [@Composable] (EECCViewBinding) -> Unit.
 */
val composableLambda2: @Composable (EECCViewBinding) -> Unit = @Composable { it: EECCViewBinding ->
    TariffPauseScreenLambda2.renderPauseBinding(it)
}

/**
 * Function type: [@Composable] () -> Unit.
 */
val composableLambda3: @Composable () -> Unit = @Composable {
    // The lambda passes no arguments, so the title comes entirely from TitleContent.
    TariffPauseScreenLambda3.TitleContent()
}

/**
 * Function type: [@Composable] (PaddingValues) -> Unit.
 */
val composableLambda4: @Composable (PaddingValues) -> Unit = @Composable { it: PaddingValues ->
    TariffPauseScreenLambda4.AppBarContent(it)
}

/**
 * Function type: [@Composable] () -> Unit.
 */
val composableLambda5: @Composable () -> Unit = @Composable {
    // Like the error variant below it, this lambda takes nothing from its caller, so its output is
    // fixed by the member it calls.
    TariffPauseScreenLambda5.ScreenContent()
}

/**
 * Function type: [@Composable] () -> Unit.
 */
val composableLambda6: @Composable () -> Unit = @Composable {
    TariffPauseScreenLambda6.ErrorScreenContent()
}

/**
 * Function type: [@Composable] () -> Unit.
 */
val composableLambda7: @Composable () -> Unit = @Composable {
    // This is the no-error sample. errorText is null, the pause and date-picker buttons are shown
    // and the unpause button is hidden. The duration is 30 days and the price is built from "0.29"
    // through Price.formatCurrency. Because the last argument reads a string resource, this lambda
    // needs a composition that has resources available.
    showTariffPauseScreenContent(
        errorText = null,
        pauseContractButtonVisible = true,
        unPauseTariffButtonVisible = false,
        pauseDatePickerButtonVisible = true,
        onPauseContractClick = {},
        onRevokePauseClick = {},
        onDismissError = {},
        onDateSelected = { _: Int, _: String ->
        },
        onPauseFree = {},
        onPauseEndsClick = {},
        onLearnMoreClick = {},
        onTariffClick = {},
        pauseDurationInDays = 30,
        defaultPauseDurationString = Price(value = "0.29").formatCurrency(),
        pauseInfoFormatted = AnnotatedString("Du hast noch kostenlos\n20 Tage"),
        bannerInfo = null,
        pauseDatePickerFomattedDefaultDuration = stringResource(R.string.settings_pause_start_paid)
    )
}

/**
 * Function type: [@Composable] () -> Unit.
 */
val composableLambda8: @Composable () -> Unit = @Composable {
    // The arguments match composableLambda7 except errorText, which here holds a fixed message.
    // The two lambdas therefore render the same screen with and without an error.
    showTariffPauseScreenContent(
        errorText = "A random error happened",
        pauseContractButtonVisible = true,
        unPauseTariffButtonVisible = false,
        pauseDatePickerButtonVisible = true,
        onPauseContractClick = {},
        onRevokePauseClick = {},
        onDismissError = {},
        onDateSelected = { _: Int, _: String ->
        },
        onPauseFree = {},
        onPauseEndsClick = {},
        onLearnMoreClick = {},
        onTariffClick = {},
        pauseDurationInDays = 30,
        defaultPauseDurationString = Price(value = "0.29").formatCurrency(),
        pauseInfoFormatted = AnnotatedString("Du hast noch kostenlos\n20 Tage"),
        bannerInfo = null,
        pauseDatePickerFomattedDefaultDuration = stringResource(R.string.settings_pause_start_paid)
    )
}
