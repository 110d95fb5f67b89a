/*
 * Builds a SimLockViewModel for Koin by taking the remote repository, the app state provider and
 * the tracker from the scope passed to invoke.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.simlock.SimLockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SimLockViewModelDefinition : Function2<Scope, ParametersHolder, SimLockViewModel> {
  /**
   * These are resolved left to right in the order of the constructor arguments; if one lookup
   * fails, Koin throws and the lookups after it are not run.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SimLockViewModel =
    SimLockViewModel(scope.get<RemoteMainAppRepository>(null, null), scope.get<AppStateProvider>(null,
        null), scope.get<Tracker>(null, null))

  companion object {
    val instance: SimLockViewModelDefinition = SimLockViewModelDefinition()
  }
}
