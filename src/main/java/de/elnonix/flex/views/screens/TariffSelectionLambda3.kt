/*
 * Draws a BackTopAppBar whose title is TariffSelectionLambda2 and whose content padding is the
 * PaddingValues this lambda receives.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

internal val TariffSelectionLambda3: @Composable (PaddingValues) -> Unit = { paddingValues ->
	BackTopAppBar(
		title = TariffSelectionLambda2,
		contentPadding = paddingValues,
	)
}
