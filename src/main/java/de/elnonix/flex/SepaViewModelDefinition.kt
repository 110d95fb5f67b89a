/*
 * Builds a SepaViewModel for Koin from the remote repository and the tracker taken from the given
 * scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.SepaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SepaViewModelDefinition : Function2<Scope, ParametersHolder, SepaViewModel> {
  /**
   * Each lookup uses the unqualified definition for its type; a missing Tracker or repository
   * makes Koin throw before the constructor runs.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SepaViewModel =
    SepaViewModel(scope.get<RemoteMainAppRepository>(null, null), scope.get<Tracker>(null, null))

  companion object {
    val instance: SepaViewModelDefinition = SepaViewModelDefinition()
  }
}
