/*
 * Creates a DebugMenuViewModel, the factory with the most dependencies here, resolving five from
 * the Koin scope: app version, app state, remote repository, server configuration and scheduler.
 */
package de.elnonix.flex

import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.network.ServerConfigProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.schedule.Scheduler
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DebugMenuViewModelFactory: Function2<Scope, ParametersHolder, DebugMenuViewModel> {
    /**
     * The five lookups run in constructor order, and any unregistered type makes Koin's get throw
     * before the view model is constructed.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = DebugMenuViewModel(
        viewModel.get<AppVersionProvider>(),
        viewModel.get<AppStateProvider>(),
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<ServerConfigProvider>(),
        viewModel.get<Scheduler>()
        )
    companion object {
        val debugMenuViewModelCreator = DebugMenuViewModelFactory()
    }
}
