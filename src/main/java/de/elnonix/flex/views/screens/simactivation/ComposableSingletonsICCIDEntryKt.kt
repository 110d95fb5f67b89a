/*
 * Keeps composable lambdas as object fields, each created once and shared: the ICCID picker title
 * text and two fixed renderings of the ICCID entry content.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

public object ComposableSingletonsICCIDEntryKt {
  public val lambda_1: @Composable() () -> Unit = {
    Text(text = stringResource(id = R.string.iccid_picker_title))
  }

  /**
   * Empty input, enabled submit button, not loading, no error and no-op callbacks give an idle
   * entry state.
   */
  public val lambda_2: @Composable() () -> Unit = {
    displayICCIDEntryContent(
      value = "", 
      onValueChange = {}, 
      isSubmitButtonEnabled = true, 
      isLoading = false, 
      iccidInputError = null, 
      onActionClick = {}
    )
  }

  /**
   * Same arguments as lambda_2 except for an error message, so the entry is drawn with its error
   * shown.
   */
  public val lambda_3: @Composable() () -> Unit = {
    displayICCIDEntryContent(
      value = "", 
      onValueChange = {}, 
      isSubmitButtonEnabled = true, 
      isLoading = false, 
      iccidInputError = "Unexpected error", 
      onActionClick = {}
    )
  }
}
