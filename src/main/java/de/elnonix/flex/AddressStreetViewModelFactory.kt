/*
 * Creates an AddressStreetViewModel with the same two dependencies as the house-number factory,
 * each fetched by type from the given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.address.AddressStreetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddressStreetViewModelFactory: Function2<Scope, ParametersHolder, AddressStreetViewModel> {
    /**
     * The arguments are positional, so the get calls must stay in the order of the view model's
     * constructor parameters.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = AddressStreetViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<AppStateProvider>()
    )
    companion object {
        val addressStreetViewModelCreator = AddressStreetViewModelFactory()
    }
}
