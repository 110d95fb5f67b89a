/*
 * Creates an IdCheckCountriesViewModel whose only dependency, RemoteMainAppRepository, is resolved
 * from the Koin scope; the ParametersHolder is not read.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckCountriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IdCheckCountriesViewModelFactory: Function2<Scope, ParametersHolder, IdCheckCountriesViewModel> {
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = IdCheckCountriesViewModel(
        viewModel.get<RemoteMainAppRepository>()
        )
    companion object {
        // A stateless instance is exposed for use as the definition function.
        val idCheckCountriesViewModelCreator = IdCheckCountriesViewModelFactory()
    }
}
