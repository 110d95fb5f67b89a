/*
 * Keeps shared composable lambdas for the SIM activation success screen: a title text, a top bar
 * that shows it, and the screen content with a no-op okay handler.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.TopAppBar

public object ComposableSingletonsSimActivationSuccessScreenKt {
  public val lambda_1: @Composable() () -> Unit = {
    Text(text = stringResource(id =  de.elnonix.funk.R.string.activation_success_title))
  }

  public val lambda_2: @Composable() (PaddingValues) -> Unit = { it: PaddingValues ->
    TopAppBar(
      paddingValues = it
    ) {
      // The title comes from lambda_1 of this same object, so the bar reuses that single instance
      // rather than building its own.
      ComposableSingletonsSimActivationSuccessScreenKt.lambda_1()
    }
  }

  public val lambda_3: @Composable() () -> Unit = {
    ShowSimActivationSuccessScreenContent(
      onOkayButtonClicked = {}
    )
  }
}
