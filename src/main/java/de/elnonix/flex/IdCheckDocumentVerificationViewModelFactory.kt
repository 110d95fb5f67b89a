/*
 * Creates an IdCheckDocumentVerificationViewModel from the Koin scope, passing it only
 * RemoteMainAppRepository.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckDocumentVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 of Scope and ParametersHolder gives the same shape as a Koin definition
 * lambda with a Scope receiver.
 */
internal class IdCheckDocumentVerificationViewModelFactory: Function2<Scope, ParametersHolder, IdCheckDocumentVerificationViewModel> {
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = IdCheckDocumentVerificationViewModel(
        viewModel.get<RemoteMainAppRepository>()
        )
    companion object {
        val idCheckDocumentVerificationViewModelCreator = IdCheckDocumentVerificationViewModelFactory()
    }
}
