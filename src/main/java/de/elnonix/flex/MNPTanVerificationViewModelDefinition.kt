/*
 * Builds an MNPTanVerificationViewModel from the build-config provider, the remote repository and
 * the SMS retriever service, all resolved from the Koin scope; it takes the same three
 * dependencies as the MNPViewModel definition.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.smsretrieverservice.SmsRetrieverService
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPTanVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MNPTanVerificationViewModelDefinition : Function2<Scope, ParametersHolder, MNPTanVerificationViewModel> {
    /**
     * Runtime parameters are ignored, and each lookup throws if its type is unregistered.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): MNPTanVerificationViewModel =
        MNPTanVerificationViewModel(
            buildConfigProvider = koinScope.get<BuildConfigProvider>(),
            mainAppRepository = koinScope.get<RemoteMainAppRepository>(),
            smsRetrieverService = koinScope.get<SmsRetrieverService>()
        )
}
