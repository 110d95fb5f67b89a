package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.funkComponents.BackTopAppBar

/**
 * The title is read from TariffChangeLambda3.content each time this runs, so reassigning that var
 * changes the bar.
 */
object TariffChangeLambda4 {
  // App bar with the tariff change title, padded by the scaffold's padding
  var content: @Composable (paddingValues: PaddingValues) -> Unit = { paddingValues ->
    BackTopAppBar(contentPadding = paddingValues, title = TariffChangeLambda3.content)
  }
}
