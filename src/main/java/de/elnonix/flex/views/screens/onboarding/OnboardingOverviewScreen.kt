/*
 * Renders the onboarding summary screen: a column of step boxes, then an optional error box and
 * one action button. The public screen gathers navigation access, the activation-fee state and the
 * order view model's LiveData, and hands plain values and callbacks to a private layout, so the
 * preview can drive the same layout with fixed values. The onboarding flow-complete flag chooses
 * the tracked screen name and which button appears. The step composables read that flag on their
 * own to decide whether the account, delivery, payment and activation boxes are shown. Each step
 * box reads its own state and step completion.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.rememberActivationFee
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.StepInfoBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.FlowIdentifier
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.onboarding
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.nav.rememberFlowComplete
import de.elnonix.flex.compose.nav.rememberFlowStepComplete
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.deliveryProviderForAutomaticSelection
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.order.OrderProductViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Wires live state into the layout. The order loading flag is also passed to the number and
 * personal-data boxes, so they cannot be opened while an order request is running.
 */
@Composable
fun OnboardingOverviewScreen() {
    val navAccess = LocalNavigationAccess.current
    val activationFeeState = rememberActivationFee()

    // Get the OrderProductViewModel instance from Koin
    val orderProductViewModel: OrderProductViewModel = getViewModel()

    // The initial value false keeps the order button from showing as busy before the LiveData
    // first emits.
    val orderProductLoading = orderProductViewModel.getLoading().observeAsState(false)
    // This has no initial value, so it stays null until the view model posts an error.
    val orderProductError = orderProductViewModel.error.observeAsState()

    // Infos for tracking
    val isProgressing = rememberFlowComplete(FlowIdentifier.onboarding)

    TrackScreen(
        name = if (isProgressing.value) ScreenName.orderProgress else ScreenName.order
    )

    // The order error takes precedence over the activation-fee error, and only one message is
    // shown. If both are set, the order error's message wins. If neither is set, the result is
    // null and no error box appears.
    val errorMessage = (orderProductError.value ?: activationFeeState.value.error)?.message

    // The completed-flow callback places the order, and the other starts the default onboarding
    // flow.
    OnboardingOverviewInProgressContent(
        errorMessage = errorMessage,
        isLoading = orderProductLoading.value,
        isActivationLoading = activationFeeState.value.isLoading,
        isFlowInProgress = isProgressing.value,
        onContinue = {
            navAccess.startDefaultFlow(FlowIdentifier.onboarding)
        },
        onOrder = {
            orderProductViewModel.orderProduct()
        }
    ) {
        // This is only clickable while no order is loading.
        PhoneNumberStep(
            clickable = !orderProductLoading.value
        )

        SignupStep()

        PersonalDataStep(
            clickable = !orderProductLoading.value
        )

        IdentificationStep()

        DeliveryStep()

        PaymentStep()

        // A missing price becomes null here, and the activation box then shows no fee line.
        ActivationStep(activationFeeState.value.price?.formatCurrency())
    }
}

/**
 * The preview passes false for the in-progress flag, so it shows the continue button. The step
 * boxes still read the flow state on their own and ignore this parameter.
 */
@Preview
@Composable
private fun OnboardingInProgressOverviewContentPreview() {
    AppTheme {
        OnboardingOverviewInProgressContent(
            errorMessage = null,
            isLoading = false,
            isActivationLoading = false,
            isFlowInProgress = false,
            onContinue = {},
            onOrder = {}
        ) {
            PhoneNumberStep(
                clickable = true
            )

            SignupStep()

            PersonalDataStep(
                clickable = true
            )

            IdentificationStep()

            DeliveryStep()

            PaymentStep()

            ActivationStep("24,95 €")
        }
    }
}

/**
 * Lays out the steps passed in as content, then an optional error box, then one full-width button.
 * The layout holds no state of its own.
 */
@Composable
private fun OnboardingOverviewInProgressContent(
    errorMessage: String?,
    isLoading: Boolean,
    isActivationLoading: Boolean,
    isFlowInProgress: Boolean,
    onContinue: () -> Unit,
    onOrder: () -> Unit,
    content: @Composable () -> Unit
) = ScreenTemplate(
    topBar = { paddingValues ->
        BackTopAppBar(
            contentPadding = paddingValues,
            isLoading = isActivationLoading
        ) {
            // The top bar's loading indicator follows only the activation-fee loading, not the
            // order loading.
            Text(stringResource(R.string.overview_summary_title))
        }
    },
    content = { paddingValues ->
        DraggableColumn(
            Modifier.fillMaxWidth(),
            paddingValues,
            vertical = Arrangement.spacedBy(2.dp)
        ) {
            // Steps come first, so the error and the button always sit below the last step box.
            content()

            if (errorMessage != null) {
                ErrorTextBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppDimens.current.horizontalPadding,
                            vertical = LocalAppDimens.current.verticalPadding
                        ),
                    text = errorMessage
                )
            }

            // When an error box is shown, the button drops its vertical padding because the error
            // box above already has that spacing.
            val buttonModifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppDimens.current.horizontalPadding,
                    vertical = if (errorMessage == null) LocalAppDimens.current.verticalPadding else 0.dp
                )

            // With the flow complete, the order button is shown with a busy state tied to order
            // loading. Otherwise the continue button is shown with no busy state.
            if (isFlowInProgress) {
                GradientGlowButton(
                    modifier = buttonModifier,
                    isBusy = isLoading,
                    text = stringResource(R.string.overview_summary_button_order_sim_card),
                    onClick = onOrder
                )
            } else {
                GradientGlowButton(
                    modifier = buttonModifier,
                    text = stringResource(R.string.overview_summary_button_continue),
                    onClick = onContinue
                )
            }
        }
    }
)


/**
 * Shows the chosen number and opens the number-selection step of the onboarding flow when tapped.
 */
@Composable
private fun PhoneNumberStep(clickable: Boolean) {
    val navAccess = LocalNavigationAccess.current

    // The number is resolved in order: the locally picked number, then the porting source
    // contract's number, then the pool number. If none exists the result is null and the box stays
    // empty.
    val number = rememberAppState<PickedNumber?> {
        // Check for a picked number in the app state local state first
        localState.pickedPhoneNumber ?: run {
            // If no picked number is available -> try to reassemble it from current customer state
            val sourceContract = customerState.mnp?.sourceContract
            val sourcePhoneNumber = sourceContract?.mobileNumber

            // Use the MNP number first -> if none is available use the pool number
            sourcePhoneNumber?.let { PickedNumber.PickedMNPNumber(it) }
                ?: customerState.mobileNumber?.number?.let { PickedNumber.PickedPoolNumber(it) }
        }
    }

    StepInfoBox(
        isActive = rememberFlowStepComplete(
            step = FunkDestination.NumberSelection,
            identifier = FlowIdentifier.onboarding
        ).value,
        isClickable = clickable,
        onClick = {
            navAccess.startFlow(
                destination = FunkDestination.NumberSelection,
                flowIdentifier = FlowIdentifier.onboarding
            )
        },
        title = stringResource(R.string.overview_item_your_number_head)
    ) {
        // Any other PickedNumber subtype maps to null, and no text is shown for it.
        number.value?.let { pickedNumber ->
            val numberString = when (pickedNumber) {
                is PickedNumber.PickedPoolNumber -> {
                    pickedNumber.phoneNumber.formatted
                }

                is PickedNumber.PickedMNPNumber -> {
                    // Ported numbers are wrapped in a template string, while pool numbers are
                    // shown as the plain formatted number.
                    stringResource(
                        R.string.overview_item_mnp,
                        pickedNumber.phoneNumber.formatted
                    )
                }

                else -> null
            }

            numberString?.let {
                Text(it)
            }
        }
    }
}

/**
 * Shows the sign-up email, but only while the onboarding flow is not yet complete. The box is
 * marked active once the Signup step is complete.
 */
@Composable
private fun SignupStep() {
    val signUpMail = rememberAppState {
        signUpMail
    }

    val visible = rememberFlowStepComplete(
        step = FunkDestination.Signup,
        identifier = FlowIdentifier.onboarding
    ).value

    val signupCompleted = rememberFlowComplete(FlowIdentifier.onboarding)

    if (!signupCompleted.value) {
        StepInfoBox(title = stringResource(R.string.overview_item_account_head), isActive = visible) {
            // A null email leaves the box without text.
            signUpMail.value?.let {
                Text(stringResource(R.string.overview_user_account_mail_prefix, it))
            }
        }
    }
}

/**
 * Shows the customer's address lines and opens the personal-data step when tapped. The box is
 * blank while there is no customer or address.
 */
@Composable
private fun PersonalDataStep(clickable: Boolean) {
    val navAccess = LocalNavigationAccess.current
    val addressLines = rememberCustomerState {
        customer?.addressLines
    }

    StepInfoBox(
        isActive = rememberFlowStepComplete(
            step = FunkDestination.PersonalData,
            identifier = FlowIdentifier.onboarding
        ).value,
        isClickable = clickable,
        onClick = {
            navAccess.startFlow(
                destination = FunkDestination.PersonalData,
                flowIdentifier = FlowIdentifier.onboarding
            )
        },
        title = stringResource(R.string.overview_item_your_data_head)
    ) {
        addressLines.value?.let {
            Text(it)
        }
    }
}

/**
 * The completion text only appears once the Identification step is complete, matching the box's
 * active state.
 */
@Composable
private fun IdentificationStep() {
    val visible = rememberFlowStepComplete(
        step = FunkDestination.Identification,
        identifier = FlowIdentifier.onboarding
    )

    StepInfoBox(isActive = visible.value, title = stringResource(R.string.overview_item_identification_head)) {
        if (visible.value) {
            Text(stringResource(R.string.onboarding_in_progress_identification_completed))
        }
    }
}

/**
 * Appears only after the onboarding flow is complete. It is always active and shows the
 * automatically selected delivery provider's label when one is found.
 */
@Composable
private fun DeliveryStep() {
    val deliveryProvider = rememberAppState {
        deliveryProviderForAutomaticSelection()
    }

    if (rememberFlowComplete(FlowIdentifier.onboarding).value) {
        StepInfoBox(
            isActive = true,
            title = stringResource(R.string.overview_item_shipping_head)
        ) {
            deliveryProvider.value?.let {
                Text(it.providerLabel)
            }
        }
    }
}

/**
 * Appears only after the onboarding flow is complete, always active, with a fixed completion text.
 */
@Composable
private fun PaymentStep() {
    if (rememberFlowComplete(FlowIdentifier.onboarding).value) {
        StepInfoBox(
            isActive = true,
            title = stringResource(R.string.overview_item_payment_head)
        ) {
            Text(stringResource(R.string.onboarding_in_progress_payment_completed))
        }
    }
}

/**
 * Appears only after the onboarding flow is complete. The fee text is omitted when the formatted
 * fee is null, for example while the fee has not loaded.
 */
@Composable
private fun ActivationStep(fee: String?) {
    if (rememberFlowComplete(FlowIdentifier.onboarding).value) {
        StepInfoBox(
            isActive = true,
            title = stringResource(R.string.overview_item_activation_head)
        ) {
            fee?.let {
                Text(stringResource(R.string.onboarding_in_progress_activation_fee_text, it))
            }
        }
    }
}
