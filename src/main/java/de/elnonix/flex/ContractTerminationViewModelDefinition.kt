/*
 * Builds a ContractTerminationViewModel for Koin by taking its three dependencies from the given
 * scope, in constructor order: remote repository, app state provider, tracker.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.ContractTerminationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContractTerminationViewModelDefinition : Function2<Scope, ParametersHolder,
    ContractTerminationViewModel> {
  /**
   * The null qualifier and null parameters pick each type's default, unqualified definition; if
   * any one cannot be found, Koin throws and no view model is built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContractTerminationViewModel =
    ContractTerminationViewModel(scope.get<RemoteMainAppRepository>(null, null),
        scope.get<AppStateProvider>(null, null), scope.get<Tracker>(null, null))

  companion object {
    val instance: ContractTerminationViewModelDefinition = ContractTerminationViewModelDefinition()
  }
}
