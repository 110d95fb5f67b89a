package de.elnonix.flex

import androidx.work.WorkerParameters
import de.elnonix.flex.schedule.TeaserContentWork
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TeaserContentWorkDefinition : Function2<Scope, ParametersHolder, TeaserContentWork>
    {
  /**
   * WorkerParameters must be resolvable from this scope or Koin throws. The first argument is
   * the same scope's androidContext().
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): TeaserContentWork =
      TeaserContentWork(scope.androidContext(), scope.get<WorkerParameters>(null, null))

  companion object {
    val instance: TeaserContentWorkDefinition = TeaserContentWorkDefinition()
  }
}
