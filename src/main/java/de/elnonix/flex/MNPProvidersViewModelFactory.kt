/*
 * Creates an MNPProvidersViewModel with the same repository and app state lookups as the contract
 * factory, taken from the passed Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MNPProvidersViewModelFactory: Function2<Scope, ParametersHolder, MNPProvidersViewModel> {
    /**
     * Values supplied through parameters are dropped; only scope lookups feed the constructor.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = MNPProvidersViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<AppStateProvider>()
        )
    companion object {
        val mnpProvidersViewModelCreator = MNPProvidersViewModelFactory()
    }
}
