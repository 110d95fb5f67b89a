/*
 * Holds fixed composable lambdas for the providers screen: a title text and five
 * renderScreenContent calls that share one number string and empty callbacks. Each lambda is built
 * once on first use of the object and then reused.
 */
package de.elnonix.flex.views.screens.mnporder

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsMNPProvidersScreenKt {
  val `lambda-1` : @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mnp_order_providers_action_bar_title))
  }
  val `lambda-2` : @Composable () -> Unit = {
    renderScreenContent(null, false, {  }, {  }, {  }, {  }, "+4912311111123", defaultProviders, "", false, false)
  }
  /**
   * Same as lambda-2, except an error string is set.
   */
  val `lambda-3` : @Composable () -> Unit = {
    renderScreenContent("Unexpected error", false, {  }, {  }, {  }, {  }, "+4912311111123", defaultProviders, "", false, false)
  }
  val `lambda-4` : @Composable () -> Unit = {
    renderScreenContent(null, false, {  }, {  }, {  }, {  }, "+4912311111123", defaultProviders, "Provider 2", false, false)
  }
  /**
   * Passes an empty provider list with a search text, and the second-to-last flag is true.
   */
  val `lambda-5` : @Composable () -> Unit = {
    renderScreenContent(null, false, {  }, {  }, {  }, {  }, "+4912311111123", emptyList(), "Not found provider", true, false)
  }
  /**
   * Only the last flag differs from lambda-2.
   */
  val `lambda-6` : @Composable () -> Unit = {
    renderScreenContent(null, false, {  }, {  }, {  }, {  }, "+4912311111123", defaultProviders, "", false, true)
  }
}
