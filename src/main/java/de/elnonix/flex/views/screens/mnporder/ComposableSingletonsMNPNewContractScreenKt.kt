/*
 * Holds fixed composable lambdas for the new-contract screen: a title text, a top bar showing that
 * title inside the given padding, and three drawNewContractContent calls with preset arguments.
 * Each lambda is built once, when the object is first used, and the same instance is returned on
 * every access. All three content calls pass every MNPContractType value and empty callbacks.
 */
package de.elnonix.flex.views.screens.mnporder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.models.customer.customer_product_services.MNPContractType
import de.elnonix.funk.R

object ComposableSingletonsMNPNewContractScreenKt {
  val `lambda-1` : @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mnp_order_new_contract_action_bar_title))
  }
  /**
   * Passes the lambda-1 field itself as the title, so each call reuses that one title instance.
   */
  val `lambda-2` : @Composable (PaddingValues) -> Unit = { paddingValues ->
    BackTopAppBar(contentPadding = paddingValues, title = `lambda-1`)
  }
  /**
   * Postpaid variant with no error and all four boolean flags false.
   */
  val `lambda-3` : @Composable () -> Unit = {
    drawNewContractContent(MNPContractType.values().toList(), null, stringResource(id = R.string.mnp_order_new_contract_inform_verified_provider_on_postpaid), false, false, false, false, {  }, {  }, {  }, {  }, {  }, stringResource(id = R.string.mnp_order_new_contract_verified_provider_postpaid_hint), MNPContractType.POSTPAID)
  }
  /**
   * Prepaid variant with an error string set and the first and fourth flags true.
   */
  val `lambda-4` : @Composable () -> Unit = {
    drawNewContractContent(MNPContractType.values().toList(), "Unexpected error", stringResource(id = R.string.mnp_order_new_contract_inform_verified_provider_on_prepaid), true, false, false, true, {  }, {  }, {  }, {  }, {  }, stringResource(id = R.string.mnp_order_new_contract_verified_provider_prepaid_hint), MNPContractType.PREPAID)
  }
  /**
   * Same as lambda-4, except there is no error and the third flag is also true.
   */
  val `lambda-5` : @Composable () -> Unit = {
    drawNewContractContent(MNPContractType.values().toList(), null, stringResource(id = R.string.mnp_order_new_contract_inform_verified_provider_on_prepaid), true, false, true, true, {  }, {  }, {  }, {  }, {  }, stringResource(id = R.string.mnp_order_new_contract_verified_provider_prepaid_hint), MNPContractType.PREPAID)
  }
}
