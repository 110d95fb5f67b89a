/*
 * Composable lambda that shows the tariff selection title string resource as Text.
 * TariffSelectionLambda3 uses it as the top bar title.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal val TariffSelectionLambda2: @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.tariff_selection_title)
	)
}
