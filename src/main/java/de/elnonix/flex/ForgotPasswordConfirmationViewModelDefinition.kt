/*
 * Builds a ForgotPasswordConfirmationViewModel from the remote repository and a PasswordValidator,
 * both taken from the Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordConfirmationViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared internal, so only code in the same module can register it.
 */
internal object ForgotPasswordConfirmationViewModelDefinition : Function2<Scope, ParametersHolder, ForgotPasswordConfirmationViewModel> {
    /**
     * parameterList is never consulted.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): ForgotPasswordConfirmationViewModel =
        ForgotPasswordConfirmationViewModel(
            repository = koinScope.get<RemoteMainAppRepository>(),
            validator = koinScope.get<PasswordValidator>()
        )
}
