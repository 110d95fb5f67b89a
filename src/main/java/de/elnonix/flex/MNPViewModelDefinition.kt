/*
 * Creates an MNPViewModel for Koin, resolving the build-config provider, the remote repository and
 * the SMS retriever service from the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.smsretrieverservice.SmsRetrieverService
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MNPViewModelDefinition : Function2<Scope, ParametersHolder, MNPViewModel> {
    /**
     * None of the values in parameterList are read, so callers cannot pass state in through
     * injection.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): MNPViewModel =
        MNPViewModel(
            buildConfigProvider = koinScope.get<BuildConfigProvider>(),
            mainAppRepository = koinScope.get<RemoteMainAppRepository>(),
            smsRetrieverService = koinScope.get<SmsRetrieverService>()
        )
}
