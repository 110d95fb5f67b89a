package de.elnonix.flex

import de.elnonix.flex.compose.nav.ActivationFlowDescription
import de.elnonix.flex.compose.nav.OnboardingFlowDescription
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.FunkAdjustEventFactory
import de.elnonix.flex.viewmodels.billinghistory.BillingHistoryViewModel
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.flex.viewmodels.mainapp.FunkActivationViewModel
import de.elnonix.flex.viewmodels.mainapp.FunkTariffChangeViewModel
import de.elnonix.flex.viewmodels.mainapp.SelfCareViewModel
import de.elnonix.flex.viewmodels.mainapp.TariffPauseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each get() is resolved by type when the instance is created, so every constructor dependency
 * must be declared in a loaded module, or resolution fails at runtime rather than at compile time.
 */
val productModule: Module = module {
    // viewModel ties each instance to the Android ViewModel lifecycle, so it survives
    // configuration changes.
    viewModel { TariffPauseViewModel(get(), get()) }
    viewModel { SelfCareViewModel(get(), get()) }
    viewModel { BillingHistoryViewModel(get()) }
    viewModel { DashboardViewModel(get(), get()) }
    viewModel { FunkTariffChangeViewModel(get(), get()) }
    viewModel { FunkActivationViewModel(get(), get()) }
    // Registered under the interface type so trackers can resolve the product-specific event factory
    factory<AdjustTracker.AdjustEventFactory> { FunkAdjustEventFactory(get()) }
    // factory builds a new instance on every resolution, so callers never share one.
    factory { OnboardingFlowDescription(get()) }
    factory { ActivationFlowDescription(get()) }

    viewModel(definition = ActivationFeeViewModelDefinition.instance)
    viewModel(definition = AddressCityViewModelDefinition)
    viewModel(definition = AddressHouseNumberViewModelFactory.addressHouseNumberViewModelCreator)
    viewModel(definition = AddressStreetViewModelFactory.addressStreetViewModelCreator)
    viewModel(definition = AppStateViewModelFactory)
    viewModel(definition = ChangeEmailViewModelFactory.changeEmailViewModelCreator)
    viewModel(definition = ChangePasswordViewModelFactory.changePasswordViewModelCreator)
    viewModel(definition = ContactViewModelDefinition)
    viewModel(definition = ContractTerminationViewModelDefinition.instance)
    viewModel(definition = DebugMenuViewModelFactory.debugMenuViewModelCreator)
    viewModel(definition = DeleteAccountViewModelDefinition)
    viewModel(definition = EECCViewModelFactory)
    viewModel(definition = FAQViewModelDefinition)
    viewModel(definition = ForgotPasswordConfirmationViewModelDefinition)
    viewModel(definition = ForgotPasswordViewModelDefinition)
    viewModel(definition = IdCheckCountriesViewModelFactory.idCheckCountriesViewModelCreator)
    viewModel(definition = IdCheckDocumentVerificationViewModelFactory.idCheckDocumentVerificationViewModelCreator)
    viewModel(definition = InvoicesViewModelDefinition)
    viewModel(definition = LoginViewModelFactory)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = MNPContractViewModelFactory.mnpContractViewModelCreator)
    viewModel(definition = MNPProvidersViewModelFactory.mnpProvidersViewModelCreator)
    viewModel(definition = MNPTanVerificationViewModelDefinition)
    viewModel(definition = MNPViewModelDefinition)
    viewModel(definition = NetworkDebugLogViewModelFactory.networkDebugLogViewModelCreator)
    viewModel(definition = OrderProductViewModelFactory)
    viewModel(definition = PaymentMethodSelectionViewModelDefinition.instance)
    viewModel(definition = PdfViewModelFactory.pdfViewModelCreator)
    viewModel(definition = PersonalDataNameViewModelDefinition)
    viewModel(definition = PhoneNumberNewViewModelDefinition)
    viewModel(definition = ProductSetupViewModelDefinition)
    viewModel(definition = PukViewModelFactory.pukViewModelCreator)
    viewModel(definition = PushalotViewmodelFactory)
    viewModel(definition = ScreenTrackingViewModelDefinition.instance)
    viewModel(definition = SepaViewModelDefinition.instance)
    viewModel(definition = SetAppLockViewModelDefinition.instance)
    viewModel(definition = SignupViewModelFactory)
    viewModel(definition = SimActivationViewModelFactory.simActivationViewModelCreator)
    viewModel(definition = SimLockViewModelDefinition.instance)
    viewModel(definition = TariffProductServiceViewModelDefinition.instance)
    viewModel(definition = UserConfirmationViewModelDefinition)
}
