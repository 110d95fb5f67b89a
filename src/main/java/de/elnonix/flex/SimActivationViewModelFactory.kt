/*
 * Creates a SimActivationViewModel, resolving RemoteMainAppRepository and AppStateProvider from
 * the Koin scope and ignoring passed parameters.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SimActivationViewModelFactory: Function2<Scope, ParametersHolder, SimActivationViewModel> {
    /**
     * Each invoke call constructs a new SimActivationViewModel, and the factory keeps no reference
     * to it.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = SimActivationViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<AppStateProvider>()
        )
    companion object {
        val simActivationViewModelCreator = SimActivationViewModelFactory()
    }
}
