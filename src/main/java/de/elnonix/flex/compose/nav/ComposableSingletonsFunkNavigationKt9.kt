package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.MNPScreen

// Navigation destination content that shows the MNP screen.
internal object ComposableSingletonsFunkNavigationKt9 {

	/**
	 * The Unit argument carries no data; it is passed through unused.
	 */
	val content: @Composable (Unit) -> Unit = { it -> composeMnpScreen(it) }

	@Composable
	fun composeMnpScreen(
		it: Unit,
	) {
		MNPScreen()
	}
}
