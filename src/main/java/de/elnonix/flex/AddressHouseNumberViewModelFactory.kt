/*
 * Creates an AddressHouseNumberViewModel from the Koin scope by resolving RemoteMainAppRepository
 * and AppStateProvider in constructor order; the ParametersHolder is not read.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.address.AddressHouseNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddressHouseNumberViewModelFactory: Function2<Scope, ParametersHolder, AddressHouseNumberViewModel> {
    /**
     * If either dependency has no Koin definition, get throws and no view model is built.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = AddressHouseNumberViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<AppStateProvider>()
        )
    companion object {
        val addressHouseNumberViewModelCreator = AddressHouseNumberViewModelFactory()
    }
}
