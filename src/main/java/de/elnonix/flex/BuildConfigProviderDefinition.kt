/*
 * Gives Koin a BuildConfigProvider that has no dependencies, so invoke reads neither the scope nor
 * the parameters.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BuildConfigProviderDefinition : Function2<Scope, ParametersHolder,
    BuildConfigProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): BuildConfigProvider =
    BuildConfigProvider()

  companion object {
    // One shared definition object, though each invoke still makes a new provider.
    val instance: BuildConfigProviderDefinition = BuildConfigProviderDefinition()
  }
}
