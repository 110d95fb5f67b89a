/*
 * Builds an InvoicesViewModel for Koin using only the remote repository resolved from the scope it
 * is invoked with.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.InvoicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InvoicesViewModelDefinition : Function2<Scope, ParametersHolder, InvoicesViewModel> {
    /**
     * parameterList goes unused.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): InvoicesViewModel =
        InvoicesViewModel(
            repository = koinScope.get<RemoteMainAppRepository>()
        )
}
