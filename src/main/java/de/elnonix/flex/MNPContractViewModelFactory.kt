/*
 * Creates an MNPContractViewModel, resolving RemoteMainAppRepository and AppStateProvider from the
 * Koin scope in constructor order.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.MNPContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MNPContractViewModelFactory: Function2<Scope, ParametersHolder, MNPContractViewModel> {
    /**
     * get looks in whatever scope is passed, so the instances received depend on which scope
     * resolves this definition.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = MNPContractViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<AppStateProvider>()
        )
    companion object {
        val mnpContractViewModelCreator = MNPContractViewModelFactory()
    }
}
