/*
 * Creates a PaypalBillingAgreementViewModel from four Koin lookups: remote repository, build
 * configuration, app state and Tracker, with caller parameters ignored.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaypalBillingAgreementViewModelFactory: Function2<Scope, ParametersHolder, PaypalBillingAgreementViewModel> {
    /**
     * The repository comes before BuildConfigProvider here, unlike the ChangeEmail and Pdf
     * factories, because the positional arguments must follow this view model's constructor; a
     * missing definition makes get throw.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = PaypalBillingAgreementViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<BuildConfigProvider>(),
        viewModel.get<AppStateProvider>(),
        viewModel.get<Tracker>()
        )
    companion object {
        val paypalBillingAgreementViewModelCreator = PaypalBillingAgreementViewModelFactory()
    }
}
