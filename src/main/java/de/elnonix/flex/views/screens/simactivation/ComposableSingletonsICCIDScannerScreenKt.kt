/*
 * Keeps two shared composable lambdas for the ICCID scanner screen: the picker title text and a
 * static rendering of the screen content.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

public object ComposableSingletonsICCIDScannerScreenKt {
  public val lambda_1: @Composable() () -> Unit = {
    Text(text = stringResource(id = R.string.iccid_picker_title))
  }

  /**
   * Starts in the BarCodeScan scanner state, with the first positional flag false and every
   * callback a no-op.
   */
  public val lambda_2: @Composable() () -> Unit = {
    invokeScreenContent(
      false, 
      onBarCodeScanSuccess = {}, 
      onBarCodeScanError = {}, 
      onOpenPhoneSettings = {}, 
      onNavigateToManualEntry = {}, 
      onScannerRestarted = {}, 
      scannerState = ICCIDScannerState.BarCodeScan
    )
  }
}
