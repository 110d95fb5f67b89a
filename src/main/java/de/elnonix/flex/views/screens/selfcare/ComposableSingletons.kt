/*
 * Holds two composable lambdas that draw the pause-info and termination screen contents with fixed
 * flags and empty callbacks.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.models.Price
import de.elnonix.funk.R

/**
 * The subline fills the pause_info_subline format string with Price("2") formatted as currency.
 */
val pauseInfoSublineLambda: @Composable () -> Unit = {
    showPauseInfoScreenContent(false, {}, {},
        String.format(
            stringResource(id = R.string.pause_info_subline),
            Price("2").formatCurrency()
        )
    )
}

val terminationOptionsLambda: @Composable () -> Unit = {
    showTerminationScreenContent(false, false, {}, {}, {}, false)
}
