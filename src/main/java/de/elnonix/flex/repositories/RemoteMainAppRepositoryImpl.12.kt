package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddPayPalMutation
import de.elnonix.flex.graphql.OrderMNPImportMutation
import de.elnonix.flex.graphql.OrderPoolNumberMutation
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.currentProduct
import de.elnonix.flex.models.customer.hasLineBeenOrdered
import de.elnonix.flex.models.customer.mnpMobileNumber
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.PaypalApprovalChallenge
import de.elnonix.flex.models.customer.product_services.PaymentMethodProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.views.extensions.appendAuthToken
import de.elnonix.lockscreen.LockscreenManager

class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
    private val retryLimit: Int,
    private val baseUrl: String,
) : RemoteMainAppRepository {

    companion object {
    }

    /**
     * `.let {}` discards the mutation result, so this returns Unit.
     */
    override suspend fun createCustomerProfile(
        email: String,
        dateOfBirth: CustomDate,
        firstName: String,
        lastName: String
    ) = networkHandler.performMutation(
        UpdateCustomerDetailsMutation(
            email, dateOfBirth.toApiString(), firstName, lastName
        )
    ).let {}

    suspend fun getAuthenticatedSupportURL() =
        appStateProvider.appState.environment.supportUrl.appendAuthToken(
            try {
                // Any failure to get a token is swallowed, and null is passed in its place.
                authenticationService.getToken()
            } catch (exception: Exception) {
                null
            }
        )

    override suspend fun restoreSession() {
        networkHandler.performMutation(
            OrderMNPImportMutation(
                appStateProvider.appState.customerState.mnpMobileNumber()?.id ?: throw ReadableException()
            )
        )
    }

    override suspend fun updateMarketingConsent(consent: Boolean) {
        networkHandler.performMutation(
            UpdateAdConsentMutation(
                if (consent) Consent.FULL else Consent.NONE
            )
        )
        // This runs only after the consent mutation has returned. The change is tracked only once
        // a line has been ordered.
        if (appStateProvider.appState.customerState.hasLineBeenOrdered())
            tracker.trackEvent(Event.willChangeAdConsent(consent))
    }

    override suspend fun updatePhoneNumber(phoneNumber: PhoneNumber, isVerified: Boolean) {
        tracker.trackEvent(Event.ecommerceSelectMNP)
        // Local state is updated before the authentication check, and the tracking event fires
        // before either.
        appStateProvider.mutateLocalState {
            it.copy(phoneNumber = phoneNumber, isPhoneNumberVerified = isVerified)
        }
        checkAuthentication()
    }

    override suspend fun setupShopSim(line: Line, iccid: String?) {
        iccid?.let { linkIccid(it) }
        // Nothing to update when the line is already marked as not to be delivered.
        if (line.shouldBeDelivered == false) return
        updateSimShouldBeDelivered(line, false)
    }

    override suspend fun saveChanges() {
        // Nothing is ordered for an inactive product. For an active one, only a POOL number sends
        // an order, and a null number does nothing.
        if (!appStateProvider.appState.currentProduct().status.isActive) return
        val mobileNumber = appStateProvider.appState.customerState.mobileNumber
        when (mobileNumber?.type) {
            MobileNumberType.POOL ->
                networkHandler.performMutation(OrderPoolNumberMutation(mobileNumber.id))
            else -> return
        }
    }

    override suspend fun addReservedPoolNumberIfNeeded() {
        val pickedPhoneNumber =
            appStateProvider.appState.localState.pickedPhoneNumber ?: return
        // Only pool picks are reserved here. Other pick types stay in local state untouched.
        if (pickedPhoneNumber !is PickedNumber.PickedPoolNumber) return
        val customerProduct = getCustomerProduct()
        val mobileNumberId = getOrAddMobileNumber(customerProduct)
        updatePoolNumber(pickedPhoneNumber.phoneNumber, mobileNumberId.value)
        // The pick is cleared only after the pool number update returns. If an earlier step
        // throws, the pick stays in local state for another attempt.
        appStateProvider.mutateLocalState { it.copy(pickedPhoneNumber = null) }
    }

    val version: Int
        get() = retryLimit

    override suspend fun portNumber(provider: MNPProvider, contractType: String) {
        // With no MNP number, this throws before any request is sent.
        val mobileNumberID =
            (appStateProvider.appState.customerState.mnpMobileNumber()
                ?: throw ReadableException()).id
        // Provider types other than these two send nothing and raise no error.
        when (provider.type) {
            MNPProviderType.VERIFIED_PROVIDER -> {
                networkHandler.performMutation(
                    UpdateMNPProviderWithShortcutMutation(
                        mobileNumberID, provider.shortcut, contractType
                    )
                )
            }
            MNPProviderType.UNVERIFIED_PROVIDER -> {
                networkHandler.performMutation(
                    UpdateMNPProviderWithCustomNameMutation(
                        mobileNumberID, provider.name, contractType
                    )
                )
            }
            else -> {}
        }
    }

    override suspend fun clearPendingOrders() = setLineBarring(true)

    override suspend fun hasStoredCredentials() = authenticationService.resendConfirmationCode()

    override suspend fun requestPaypalApprovalChallenge(successUrl: String, cancelUrl: String): PaypalApprovalChallenge {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct() ?: throw ReadableException()
        val addPaymentMutation = AddPayPalMutation(
            customerProduct.id,
            PaymentMethodProductService.create().id,
            successUrl,
            cancelUrl
        )
        val approvalChallengeFragment = networkHandler.performMutation(addPaymentMutation)
            .paypalPaymentMethodAdd.payPalApprovalChallengeFragment
        // The challenge is stored in local state only after the mutation returned and an approval
        // URL was present. A missing URL throws instead, so local state keeps whatever challenge
        // it held before.
        val paypalApprovalChallenge = PaypalApprovalChallenge(
            PaymentMethod.Id(approvalChallengeFragment.id),
            approvalChallengeFragment.approvalChallenge?.approvalURL ?: throw ReadableException(),
        )
        appStateProvider.mutateLocalState {
            it.copy(paypalApprovalChallenge = paypalApprovalChallenge)
        }
        return paypalApprovalChallenge
    }
}
