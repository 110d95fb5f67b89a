/*
 * Builds the MainViewModel from the remote repository, the build-config provider and the app-state
 * provider, each looked up in the given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * The BuildConfigProvider is handed over under the parameter name buildConfig; runtime
     * parameters are ignored.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): MainViewModel =
        MainViewModel(
            repository = koinScope.get<RemoteMainAppRepository>(),
            buildConfig = koinScope.get<BuildConfigProvider>(),
            appStateProvider = koinScope.get<AppStateProvider>()
        )
}
