package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.inject

/**
 * Both flow descriptions come from Koin through a lazy `inject()` delegate. Each is resolved on
 * first read, which happens inside the builder block below.
 */
@Composable
fun FunkNavigation() {
    val onboardingFlowDescription: OnboardingFlowDescription by inject()
    val activationFlowDescription: ActivationFlowDescription by inject()

    AppNavigation(FunkDestination.Root) {
        // A flow is looked up by this identifier when a flow is started or advanced. An identifier
        // registered here without a description leaves startDefaultFlow with nothing to navigate
        // to.
        addFlow(FlowIdentifier.Onboarding, onboardingFlowDescription)
        addFlow(FlowIdentifier.Activation, activationFlowDescription)

        // The current destination is found by looking up its route in a map keyed by route. Every
        // destination added here therefore needs a distinct route, or lookups return the wrong
        // screen.
        addDestination(FunkDestination.Root) { RootScreen() }
        addDestination(FunkDestination.InfoVideo) { InfoVideoScreen() }
        addDestination(FunkDestination.Login) { LoginScreen() }
        addDestination(FunkDestination.ForgotPassword) { ForgotPasswordScreen() }
        addDestination(FunkDestination.ForgotPasswordConfirmation) { ForgotPasswordConfirmationScreen() }
        addDestination(FunkDestination.Faq) { FaqScreen() }
        addDestination(FunkDestination.FaqForTag) { FaqForTagScreen() }
        addDestination(FunkDestination.FaqCategory) { FaqCategoryScreen() }
        addDestination(FunkDestination.FaqDetail) { FaqDetailScreen() }
        addDestination(FunkDestination.PdfFromUrl) { PdfFromUrlScreen() }
        addDestination(FunkDestination.PdfFromBase64) { PdfFromBase64Screen() }
        addDestination(FunkDestination.Legal) { LegalScreen() }
        addDestination(FunkDestination.MarketingPermission) { MarketingPermissionScreen() }
        addDestination(FunkDestination.OnboardingOverview) { OnboardingOverviewScreen() }
        addDestination(FunkDestination.NumberSelection) { NumberSelectionScreen() }
        addDestination(FunkDestination.NumberSelectionPool) { NumberSelectionPoolScreen() }
        addDestination(FunkDestination.NumberSelectionMNP) { NumberSelectionMNPScreen() }
        addDestination(FunkDestination.NumberSelectionMNPTan) { NumberSelectionMNPTanScreen() }
        addDestination(FunkDestination.Signup) { SignupScreen() }
        addDestination(FunkDestination.EmailConfirmation) { EmailConfirmationScreen() }
        addDestination(FunkDestination.Setup) { SetupScreen() }
        addDestination(FunkDestination.PersonalData) { PersonalDataScreen() }
        addDestination(FunkDestination.AddressPostalCode) { AddressPostalCodeScreen() }
        addDestination(FunkDestination.AddressStreet) { AddressStreetScreen() }
        addDestination(FunkDestination.AddressHouseNumber) { AddressHouseNumberScreen() }
        addDestination(FunkDestination.Identification) { IdentificationScreen() }
        addDestination(FunkDestination.IdentificationCountryList) { IdentificationCountryListScreen() }
        addDestination(FunkDestination.IdentificationDocumentList) { IdentificationDocumentListScreen() }
        addDestination(FunkDestination.IdentificationDocumentNumber) { IdentificationDocumentNumberScreen() }
        addDestination(FunkDestination.ICCIDPicker) { ICCIDPickerScreen() }
        addDestination(FunkDestination.ICCIDScan) { ICCIDScanScreen() }
        addDestination(FunkDestination.ICCIDEntry) { ICCIDEntryScreen() }
        addDestination(FunkDestination.SimActivation) { SimActivationScreen() }
        addDestination(FunkDestination.SimActivationSuccess) { SimActivationSuccessScreen() }
        addDestination(FunkDestination.MNPProviderList) { MNPProviderListScreen() }
        addDestination(FunkDestination.MNPContractDetails) { MNPContractDetailsScreen() }
        addDestination(FunkDestination.SelfCare) { SelfCareScreen() }
        addDestination(FunkDestination.SelfCareSubscreen) { SelfCareSubscreenScreen() }
        addDestination(FunkDestination.ChangeTariff) { ChangeTariffScreen() }
        addDestination(FunkDestination.Pause) { PauseScreen() }
        addDestination(FunkDestination.ChangeEmail) { ChangeEmailScreen() }
        addDestination(FunkDestination.ChangePassword) { ChangePasswordScreen() }
        addDestination(FunkDestination.Terminate) { TerminateScreen() }
        addDestination(FunkDestination.DeleteAccount) { DeleteAccountScreen() }
        addDestination(FunkDestination.MNPExportInfo) { MNPExportInfoScreen() }
        addDestination(FunkDestination.PersonalDataSummary) { PersonalDataSummaryScreen() }
        addDestination(FunkDestination.SIMLock) { SIMLockScreen() }
        addDestination(FunkDestination.BillingHistory) { BillingHistoryScreen() }
        addDestination(FunkDestination.InvoiceList) { InvoiceListScreen() }
        addDestination(FunkDestination.Security) { SecurityScreen() }
        addDestination(FunkDestination.Web) { WebScreen() }
        // The debug screens use the shared Destination set rather than FunkDestination. They are
        // still registered in the same graph.
        addDestination(Destination.Debug) { DebugScreen() }
        addDestination(Destination.NetworkDebugLog) { NetworkDebugLogScreen() }
        addDestination(Destination.NetworkDebugLogDetails) { NetworkDebugLogDetailsScreen() }
    }
}
