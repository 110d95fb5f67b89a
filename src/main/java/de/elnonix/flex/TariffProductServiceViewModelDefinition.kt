/*
 * Builds a TariffProductServiceViewModel for Koin. Its only dependency is the
 * RemoteMainAppRepository taken from the given scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.TariffProductServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TariffProductServiceViewModelDefinition : Function2<Scope, ParametersHolder,
    TariffProductServiceViewModel> {
  /**
   * Uses the unqualified repository definition and ignores the parameters; every invoke returns a
   * fresh view model.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): TariffProductServiceViewModel =
    TariffProductServiceViewModel(scope.get<RemoteMainAppRepository>(null, null))

  companion object {
    val instance: TariffProductServiceViewModelDefinition = TariffProductServiceViewModelDefinition()
  }
}
