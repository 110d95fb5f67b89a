/*
 * Renders the MNP content with no error, not loading, onSearch true and no search text; all three
 * handlers are empty.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable

object ComposableSingletonsMNPScreenLambda4 {
  @Composable
  fun invoke() {
    invokeMNPScreenContent(error = null, loading = false, onSearch = true, searchText = null,
        onSearchTextChanged = ComposableSingletonsMNPScreenLambda4_1,
        onBack = ComposableSingletonsMNPScreenLambda4_2,
        onConfirm = ComposableSingletonsMNPScreenLambda4_3)
  }
}
