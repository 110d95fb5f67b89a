/*
 * Builds a ScreenTrackingViewModel for Koin. Its only dependency is the Tracker taken from the
 * scope.
 */
package de.elnonix.flex

import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.ScreenTrackingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScreenTrackingViewModelDefinition : Function2<Scope, ParametersHolder,
    ScreenTrackingViewModel> {
  /**
   * Uses the default Tracker definition, with no qualifier; parameters are ignored and a new view
   * model is made on every call.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenTrackingViewModel =
    ScreenTrackingViewModel(scope.get<Tracker>(null, null))

  companion object {
    val instance: ScreenTrackingViewModelDefinition = ScreenTrackingViewModelDefinition()
  }
}
