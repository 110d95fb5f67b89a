/*
 * Builds an ActivationFeeViewModel for Koin by taking the RemoteMainAppRepository from the given
 * scope. The companion instance is one stateless definition object that callers can share.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.ActivationFeeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ActivationFeeViewModelDefinition : Function2<Scope, ParametersHolder,
    ActivationFeeViewModel> {
  /**
   * The Koin parameters are ignored, and each call returns a new view model.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ActivationFeeViewModel =
    ActivationFeeViewModel(scope.get<RemoteMainAppRepository>(null, null))

  companion object {
    val instance: ActivationFeeViewModelDefinition = ActivationFeeViewModelDefinition()
  }
}
