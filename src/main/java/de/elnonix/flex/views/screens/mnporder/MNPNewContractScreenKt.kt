/*
 * Builds the screen for ordering a phone number port together with a new contract. The public
 * composable holds the screen state: view-model state collected as Compose state, plus the chosen
 * contract type and two consent switches kept in remembered local state. From these it works out
 * the enabled flag and the localized texts, then passes plain values and callbacks to a stateless
 * content composable that only lays out the UI. The flow is: pick a contract type, optionally open
 * the contract template, turn on both consents, then order; each view-model event moves navigation
 * on. The preview functions render the content with fixed sample values.
 */
package de.elnonix.flex.views.screens.mnporder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.HorizontalSwitch
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.LabelSwitch
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.customer.customer_product_services.MNPContractType
import de.elnonix.flex.models.customer.customer_product_services.MNPContractType.POSTPAID
import de.elnonix.flex.models.customer.customer_product_services.MNPContractType.PREPAID
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.MNPContractViewModel
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point. It reads the navigation access and view model, owns the local choices, and
 * turns them into parameters for MNPNewContractScreenContent.
 */
@Composable
fun MNPNewContractScreen(
    selectedProvider: MNPProvider
) {
    val navigationAccess = LocalNavigationAccess.current
    // The view model comes from Koin, and its state flow drives loading, error and verification
    // below.
    val viewModel = getViewModel<MNPContractViewModel>()
    val state by viewModel.state.collectAsState()
    // Starts on POSTPAID. remember keeps these three values across recompositions only while this
    // composable stays in the composition.
    var contractType by remember { mutableStateOf(POSTPAID) }
    var isPhoneNumberPortingChecked by remember { mutableStateOf(false) }
    var isPrivacyPoliciesConsentChecked by remember { mutableStateOf(false) }

    // Every event of the view model moves the flow on to its next step
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts collecting once when the screen enters
        // composition and is cancelled when the screen leaves.
        viewModel.events.collect {
            navigationAccess.advanceFlow()
        }
    }

    // The list follows the enum's declaration order, which sets the order of the options in the
    // horizontal switch.
    val contractTypes = MNPContractType.values().toList()

    TrackScreen(name = ScreenName.numberImportApplication)

    // actionEnabled is true only when all four conditions hold. For example, not loading, no error
    // and porting consent on but privacy consent off gives false. selectContractType clears both
    // consents, so after switching type the user must agree again to the consent text for the new
    // type. openTemplate does nothing when getContractId returns null; otherwise it passes that
    // value as the document URL. Both toggle lambdas ignore the Boolean they receive and flip the
    // local flag.
    MNPNewContractScreenContent(
        contractTypes = contractTypes,
        contractType = contractType,
        error = state.error?.message,
        isLoading = state.isLoading,
        actionEnabled = !state.isLoading
            && state.error?.message == null
            && isPhoneNumberPortingChecked
            && isPrivacyPoliciesConsentChecked,
        selectContractType = {
            contractType = it
            isPhoneNumberPortingChecked = false
            isPrivacyPoliciesConsentChecked = false
        },
        openTemplate = {
            viewModel.getContractId(contractType)?.let { contractId ->
                navigationAccess.navigateKeepingFlowWithArgument(
                    destination = FunkDestination.PdfFromUrl,
                    argument = UrlDocument(
                        titleResId = R.string.mnp_order_new_contract_template_title,
                        url = contractId,
                        screenName = ScreenName.numberImportApplicationPreview,
                    )
                )
            }
        },
        togglePhoneNumberPortingConsent = { isPhoneNumberPortingChecked = !isPhoneNumberPortingChecked },
        togglePrivacyPoliciesConsent = { isPrivacyPoliciesConsentChecked = !isPrivacyPoliciesConsentChecked },
        orderMNP = { viewModel.orderMNP(contractType, selectedProvider) },
        inform = stringResource(
            id = when (contractType) {
                // The inform text is chosen from a two-by-two grid. For example, PREPAID with
                // isVerified true picks the verified-prepaid string. Any value other than true,
                // including false, falls to the unverified string.
                PREPAID -> when (state.isVerified) {
                    true -> R.string.mnp_order_new_contract_inform_verified_provider_on_prepaid
                    else -> R.string.mnp_order_new_contract_inform_unverified_provider_on_prepaid
                }
                POSTPAID -> when (state.isVerified) {
                    true -> R.string.mnp_order_new_contract_inform_verified_provider_on_postpaid
                    else -> R.string.mnp_order_new_contract_inform_unverified_provider_on_postpaid
                }
            },
        ),
        hint = stringResource(
            id =  when (contractType) {
                // The hint uses the same grid of contract type and verification, with the branches
                // in the opposite order to the inform block. The result does not depend on that
                // order.
                POSTPAID -> when (state.isVerified) {
                    true -> R.string.mnp_order_new_contract_verified_provider_postpaid_hint
                    else -> R.string.mnp_order_new_contract_unverified_provider_postpaid_hint
                }
                PREPAID -> when (state.isVerified) {
                    true -> R.string.mnp_order_new_contract_verified_provider_prepaid_hint
                    else -> R.string.mnp_order_new_contract_unverified_provider_prepaid_hint
                }
            },
        ),
        isPhoneNumberPortingChecked = isPhoneNumberPortingChecked,
        isPrivacyPoliciesConsentChecked = isPrivacyPoliciesConsentChecked,
    )
}

/**
 * Stateless layout. Every value and action arrives as a parameter, which is what lets the previews
 * below render it without a view model.
 */
@Composable
private fun MNPNewContractScreenContent(
    contractTypes: List<MNPContractType>,
    contractType: MNPContractType,
    error: String?,
    isLoading: Boolean,
    actionEnabled: Boolean,
    isPhoneNumberPortingChecked: Boolean,
    isPrivacyPoliciesConsentChecked: Boolean,
    selectContractType: (MNPContractType) -> Unit,
    orderMNP: () -> Unit,
    openTemplate: () -> Unit,
    togglePhoneNumberPortingConsent: (Boolean) -> Unit,
    togglePrivacyPoliciesConsent: (Boolean) -> Unit,
    hint: String,
    inform: String,
) {
    // ScreenTemplate passes padding values to the content and to the top bar. The top bar receives
    // them as the implicit it.
    ScreenTemplate(
        content = { padding ->
            DraggableColumn(
                values = padding,
                vertical = Arrangement.spacedBy(LocalAppDimens.current.screenPadding * 2),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.screenPadding),
                    text = stringResource(id = R.string.mnp_order_new_contract_headline),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center
                )

                // The label lambda resolves strings through this context with getString, instead
                // of calling stringResource inside the lambda.
                val context = LocalContext.current
                HorizontalSwitch(
                    modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
                    items = contractTypes,
                    selected = contractType,
                    onSelectionChange = selectContractType,
                    label = {
                        context.getString(when (it) {
                            // This when is used as an expression, so it must cover every
                            // MNPContractType. A new enum value will not compile until it gets its
                            // own label here.
                            POSTPAID -> R.string.mnp_order_new_contract_type_postpaid
                            PREPAID -> R.string.mnp_order_new_contract_type_prepaid
                        })
                    },
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
                ) {
                    // onCheckedChange hands over the new checked value, but the callback the
                    // screen supplies just toggles its own flag.
                    LabelSwitch(
                        checked = isPhoneNumberPortingChecked,
                        onCheckedChange = togglePhoneNumberPortingConsent,
                        text = stringResource(id = R.string.mnp_order_new_contract_phone_number_porting),
                    )

                    // This consent's label is the inform text, so what the user agrees to changes
                    // with the contract type and the verification state.
                    LabelSwitch(
                        checked = isPrivacyPoliciesConsentChecked,
                        onCheckedChange = togglePrivacyPoliciesConsent,
                        text = inform,
                    )

                    // The template button is disabled only while loading. It does not depend on
                    // the consents or an error.
                    BorderButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.screenPadding),
                        text = stringResource(id = R.string.mnp_order_new_contract_open_template_label),
                        isEnabled = !isLoading,
                        onClick = openTemplate,
                    )
                }

                // The hint text under the switches also depends on the contract type and
                // verification.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.screenPadding),
                    text = hint,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Start,
                )

                Column(
                    modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
                ) {
                    // isBusy follows loading, while isEnabled takes the combined flag. A pending
                    // request therefore both shows as busy and blocks a second tap.
                    GradientGlowButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.mnp_order_new_contract_order_button_label),
                        isEnabled = actionEnabled,
                        isBusy = isLoading,
                        onClick = orderMNP,
                    )

                    // The error box appears only for a non-null message. That same message also
                    // keeps actionEnabled false, so the order button stays disabled while an error
                    // is shown.
                    if (error != null) {
                        ErrorTextBox(
                            modifier = Modifier.padding(top = LocalAppDimens.current.largeSpacing),
                            text = error
                        )
                    }
                }
            }
        },
        topBar = {
            BackTopAppBar(
                contentPadding = it,
                title = { Text(stringResource(R.string.mnp_order_new_contract_action_bar_title)) }
            )
        }
    )
}

/**
 * Preview of the default state: no error, not loading, both consents off, so the order button is
 * disabled.
 */
@Preview
@Composable
private fun MNPNewContractScreenPreview() {
    AppTheme {
        MNPNewContractScreenContent(
            contractTypes = listOf(PREPAID, POSTPAID),
            contractType = POSTPAID,
            error = null,
            isLoading = false,
            actionEnabled = false,
            isPhoneNumberPortingChecked = false,
            isPrivacyPoliciesConsentChecked = false,
            hint = "hint",
            selectContractType = {},
            openTemplate = {},
            orderMNP = {},
            togglePhoneNumberPortingConsent = {},
            togglePrivacyPoliciesConsent = {},
            inform = "inform",
        )
    }
}

/**
 * Preview with both consents on and actionEnabled true, showing the order button enabled.
 */
@Preview
@Composable
private fun MNPNewContractScreenActionEnabledPreview() {
    AppTheme {
        MNPNewContractScreenContent(
            contractTypes = listOf(PREPAID, POSTPAID),
            contractType = POSTPAID,
            error = null,
            isLoading = false,
            actionEnabled = true,
            isPhoneNumberPortingChecked = true,
            isPrivacyPoliciesConsentChecked = true,
            hint = "hint",
            selectContractType = {},
            openTemplate = {},
            orderMNP = {},
            togglePhoneNumberPortingConsent = {},
            togglePrivacyPoliciesConsent = {},
            inform = "inform",
        )
    }
}

/**
 * Preview of the error state: the error box is shown under a disabled order button.
 */
@Preview
@Composable
private fun MNPNewContractScreenErrorPreview() {
    AppTheme {
        MNPNewContractScreenContent(
            contractTypes = listOf(PREPAID, POSTPAID),
            contractType = POSTPAID,
            error = "error",
            isLoading = false,
            actionEnabled = false,
            isPhoneNumberPortingChecked = false,
            isPrivacyPoliciesConsentChecked = false,
            hint = "hint",
            selectContractType = {},
            openTemplate = {},
            orderMNP = {},
            togglePhoneNumberPortingConsent = {},
            togglePrivacyPoliciesConsent = {},
            inform = "inform",
        )
    }
}
