/*
 * Builds a SetAppLockViewModel for Koin, handing it the LockscreenManager that the scope resolves.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.SetAppLockViewModel
import de.elnonix.lockscreen.LockscreenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetAppLockViewModelDefinition : Function2<Scope, ParametersHolder,
    SetAppLockViewModel> {
  /**
   * The manager comes from the scope, so this view model uses whatever LockscreenManager that
   * scope resolves; parameters are not read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetAppLockViewModel =
    SetAppLockViewModel(scope.get<LockscreenManager>(null, null))

  companion object {
    val instance: SetAppLockViewModelDefinition = SetAppLockViewModelDefinition()
  }
}
