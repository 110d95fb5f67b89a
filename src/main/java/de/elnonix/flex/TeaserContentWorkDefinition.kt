package de.elnonix.flex

import androidx.work.WorkerParameters
import de.elnonix.flex.schedule.TeaserContentWork
import org.koin.android.ext.koin.ModuleExtKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TeaserContentWorkDefinition : Function2<Scope, ParametersHolder, TeaserContentWork>
    {
  /**
   * WorkerParameters must be resolvable from this scope or Koin throws. The first argument is
   * ModuleExtKt.a of the same scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): TeaserContentWork =
      TeaserContentWork(ModuleExtKt.a(scope), scope.get<WorkerParameters>(null, null))

  companion object {
    val instance: TeaserContentWorkDefinition = TeaserContentWorkDefinition()
  }
}
