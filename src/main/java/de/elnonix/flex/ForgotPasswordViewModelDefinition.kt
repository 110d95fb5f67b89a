/*
 * Gives Koin a ForgotPasswordViewModel built with the remote repository from the calling scope;
 * the injection-time parameters are left unused.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ForgotPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
    /**
     * If no RemoteMainAppRepository is registered within reach of koinScope, this lookup throws
     * instead of returning null.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): ForgotPasswordViewModel =
        ForgotPasswordViewModel(
            repository = koinScope.get<RemoteMainAppRepository>()
        )
}
