/*
 * Supplies Koin with an FAQViewModel whose only dependency, the remote repository, is resolved
 * from the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.FAQViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FAQViewModelDefinition : Function2<Scope, ParametersHolder, FAQViewModel> {
    /**
     * Runtime parameters are not read.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): FAQViewModel =
        FAQViewModel(
            repository = koinScope.get<RemoteMainAppRepository>()
        )
}
