/*
 * Builds the app's whole navigation graph in one composable. Two flow descriptions are resolved
 * through Koin, then AppNavigation receives the root destination and a builder block. Inside that
 * block the onboarding and activation flows are registered under their FlowIdentifier values,
 * followed by one content lambda per destination. Most lambdas forward their parameter to a render
 * function or a show helper, while the self-care, legal and forgot-password screens are called
 * without it. The same builder also covers the shared Destination debug screens alongside the
 * app-specific FunkDestination entries.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ForgotPasswordScreen
import de.elnonix.flex.views.screens.LegalScreen
import de.elnonix.flex.views.screens.selfcare.BillingHistoryScreen
import de.elnonix.flex.views.screens.selfcare.ChangeMailScreen
import de.elnonix.flex.views.screens.selfcare.ChangePasswordScreen
import de.elnonix.flex.views.screens.selfcare.DeleteAccountScreen
import de.elnonix.flex.views.screens.selfcare.MNPPortingInfoScreen
import de.elnonix.flex.views.screens.selfcare.PersonalDataSummaryScreen
import de.elnonix.flex.views.screens.selfcare.SelfCareInvoiceScreen
import de.elnonix.flex.views.screens.selfcare.SimStatusScreen
import de.elnonix.flex.views.screens.selfcare.TariffChangeScreen
import de.elnonix.flex.views.screens.selfcare.TariffPauseScreen
import de.elnonix.flex.views.screens.selfcare.TerminationScreen
import org.koin.androidx.compose.get

/**
 * Both flow descriptions come from Koin, resolved when the navigation is first composed.
 */
@Composable
fun FunkNavigation() {
    // Koin's get() resolves by the declared type, so the explicit type on each of these two values
    // decides which definition is used. A missing definition fails while this composable runs, not
    // later when a flow is started.
    val onboardingFlowDescription: OnboardingFlowDescription = get()
    val activationFlowDescription: ActivationFlowDescription = get()

    // FunkDestination.Root is passed in as the starting destination and is also registered as the
    // first destination below, so the start route has content to show.
    AppNavigation(FunkDestination.Root) {
        addFlow(FlowIdentifier.onboarding, onboardingFlowDescription)
        // Onboarding gets its identifier from a property, while activation gets it from a function
        // call. Flows are looked up by identifier in a map (flows[flowIdentifier] in
        // NavigationAccessImpl), so any identifier later given to startFlow or startDefaultFlow
        // has to be equal to the one registered here.
        addFlow(FlowIdentifier.activation(), activationFlowDescription)

        // Each addDestination pairs one destination with the composable that draws it. The lambda
        // parameter is passed on unchanged to the render function.
        addDestination(FunkDestination.Root) { FunkNavigationRootScreen.renderRootScreen(it) }
        addDestination(FunkDestination.InfoVideo) { FunkNavigationMoreInformation.renderMoreInformation(it) }
        addDestination(FunkDestination.Login) { ComposableSingletonsFunkNavigationKt23.renderLoginScreen(it) }
        // This lambda drops its parameter and calls the screen with no arguments, unlike the
        // neighbouring entries that forward it.
        addDestination(FunkDestination.ForgotPassword) { ForgotPasswordScreen() }
        addDestination(FunkDestination.ForgotPasswordConfirmation) { showForgotPasswordConfirmation(it) }
        addDestination(FunkDestination.Faq) { showFaqScreen(it) }
        addDestination(FunkDestination.FaqForTag) { showFaqTag(it) }
        addDestination(FunkDestination.FaqCategory) { showFaqCategory(it) }
        addDestination(FunkDestination.FaqDetail) { showFaqItem(it) }
        addDestination(FunkDestination.PdfFromUrl) { FunkNavigationDocumentation.renderDocumentation(it) }
        addDestination(FunkDestination.PdfFromBase64) { ComposableSingletonsFunkNavigationKt3.renderDocumentation(it) }
        addDestination(FunkDestination.Legal) { LegalScreen() }
        addDestination(FunkDestination.MarketingPermission) { showAdConsent(it) }
        addDestination(FunkDestination.OnboardingOverview) { showOnboardingRoot(it) }
        addDestination(FunkDestination.NumberSelection) { showNumberSelectionIntro(it) }
        addDestination(FunkDestination.NumberSelectionPool) { ComposableSingletonsFunkNavigationKt8.content(it) }
        addDestination(FunkDestination.NumberSelectionMNP) { ComposableSingletonsFunkNavigationKt9.content(it) }
        addDestination(FunkDestination.NumberSelectionMNPTan) { FunkNavigationMnpConfirmation.renderMnpConfirmation(it) }
        addDestination(FunkDestination.Signup) { FunkNavigationSignup.renderSignupScreen(it) }
        addDestination(FunkDestination.EmailConfirmation) { FunkNavigationSignupConfirmation.renderSignupConfirmation(it) }
        addDestination(FunkDestination.Setup) { FunkNavigationProductSetup.renderProductSetup(it) }
        addDestination(FunkDestination.PersonalData) { FunkNavigationCustomerDetails.renderCustomerDetails(it) }
        addDestination(FunkDestination.AddressPostalCode) { FunkNavigationCitySelection.renderCitySelection(it) }
        addDestination(FunkDestination.AddressStreet) { FunkNavigationStreetSelection.renderStreetSelection(it) }
        addDestination(FunkDestination.AddressHouseNumber) { FunkNavigationHouseNumber.renderHouseNumber(it) }
        addDestination(FunkDestination.Identification) { FunkNavigationIdentificationIntro.renderIdentificationIntro(it) }
        addDestination(FunkDestination.IdentificationCountryList) { FunkNavigationIdentificationCountryList.renderIdentificationCountryList(it) }
        addDestination(FunkDestination.IdentificationDocumentList) { ComposableSingletonsFunkNavigationKt21.renderIdentificationPicker(it) }
        addDestination(FunkDestination.IdentificationDocumentNumber) { ComposableSingletonsFunkNavigationKt22.renderIdentificationVerification(it) }
        addDestination(FunkDestination.ICCIDPicker) { ComposableSingletonsFunkNavigationKt24.renderIccidPicker(it) }
        addDestination(FunkDestination.ICCIDScan) { ComposableSingletonsFunkNavigationKt25.renderIccidScanner(it) }
        addDestination(FunkDestination.ICCIDEntry) { ComposableSingletonsFunkNavigationKt26.renderIccidEntry(it) }
        addDestination(FunkDestination.SimActivation) { ComposableSingletonsFunkNavigationKt27.renderTariffSelection(it) }
        addDestination(FunkDestination.SimActivationSuccess) { ComposableSingletonsFunkNavigationKt28.renderSimActivationSuccess(it) }
        addDestination(FunkDestination.MNPProviderList) { ComposableSingletonsFunkNavigationKt29.renderMnpProviders(it) }
        addDestination(FunkDestination.MNPContractDetails) { ComposableSingletonsFunkNavigationKt30.renderMnpNewContract(it) }
        addDestination(FunkDestination.SelfCare) { ComposableSingletonsFunkNavigationKt31.renderSelfCare(it) }
        addDestination(FunkDestination.SelfCareSubscreen) { ComposableSingletonsFunkNavigationKt32.renderSelfCareSettingsPage(it) }
        // From here through InvoiceList, none of the self-care screens receives the lambda
        // parameter. Each one is called directly with no arguments.
        addDestination(FunkDestination.ChangeTariff) { TariffChangeScreen() }
        addDestination(FunkDestination.Pause) { TariffPauseScreen() }
        addDestination(FunkDestination.ChangeEmail) { ChangeMailScreen() }
        addDestination(FunkDestination.ChangePassword) { ChangePasswordScreen() }
        addDestination(FunkDestination.Terminate) { TerminationScreen() }
        addDestination(FunkDestination.DeleteAccount) { DeleteAccountScreen() }
        addDestination(FunkDestination.MNPExportInfo) { MNPPortingInfoScreen() }
        addDestination(FunkDestination.PersonalDataSummary) { PersonalDataSummaryScreen() }
        addDestination(FunkDestination.SIMLock) { SimStatusScreen() }
        addDestination(FunkDestination.BillingHistory) { BillingHistoryScreen() }
        addDestination(FunkDestination.InvoiceList) { SelfCareInvoiceScreen() }
        // Security and Web go back to forwarding the parameter to their show helpers.
        addDestination(FunkDestination.Security) { showSelfCareAppLock(it) }
        addDestination(FunkDestination.Web) { showWebView(it) }
        // These three debug entries use the shared Destination type rather than FunkDestination,
        // yet they are registered through the same builder as the app's own destinations.
        addDestination(Destination.Debug) { showDebugScreen(it) }
        addDestination(Destination.NetworkDebugLog) { showNetworkDebugLog(it) }
        addDestination(Destination.NetworkDebugLogDetails) { showNetworkDebugLogDetails(it) }
    }
}
