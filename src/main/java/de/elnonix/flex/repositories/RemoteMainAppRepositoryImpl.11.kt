package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.FNETInvoiceQuery
import de.elnonix.flex.graphql.HardwareAvailabilityQuery
import de.elnonix.flex.graphql.MobileInvoiceQuery
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery
import de.elnonix.flex.graphql.ReserveMobileNumberMutation
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.TeaserContentQuery
import de.elnonix.flex.graphql.UpdateContactEmailMutation
import de.elnonix.flex.graphql.ValidateAddressQuery
import de.elnonix.flex.graphql.VerifyTANMutation
import de.elnonix.flex.graphql.type.HardwareAvailability
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.InvalidAddress
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.currentProduct
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.models.customer.product_services.HardwareProductService
import de.elnonix.flex.models.customer.product_services.PaymentMethodProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.tracking.Tracker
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
    suspend fun fetchHardwareAvailability(hardwareProductService: HardwareProductService): HardwareProductService.Availability =
        when (
            networkHandler.query(
                HardwareAvailabilityQuery(hardwareProductService.id)
            ).hardwareAvailability
        ) {
            HardwareAvailability.LOW -> HardwareProductService.Availability.LOW
            HardwareAvailability.OUT_OF_STOCK -> HardwareProductService.Availability.OUT_OF_STOCK
            // Anything other than low or out of stock counts as available.
            else -> HardwareProductService.Availability.AVAILABLE
        }

    override suspend fun fetchTeaserContent(): List<TeaserContent> {
        val query = TeaserContentQuery(
            currentProduct().productId
        )
        return apiModelMapper.mapTeaserContent(
            teaserContentList = networkHandler.query(
                query
            ).teaserContentList
        )
    }

    override suspend fun loadCustomerData(customerId: String) {
        authenticationService.onCustomerAuthenticated(customerId)
    }

    override suspend fun verifyTan(tan: String, tanReference: TanReference): Boolean {
        val response = networkHandler.mutate(
            VerifyTANMutation(tan, tanReference.id)
        )

        return response.tanVerify

    }

    override suspend fun validateCustomerAddress(address: Address) {
        val result =
            networkHandler.requireQuery(
                ValidateAddressQuery(
                    zipCode = address.postalCode,
                    city = address.city,
                    street = address.street,
                    houseNumber = address.houseNumber
                )
            ).addressCheck
        // A failed validation is raised as InvalidAddress. A valid address returns with no value.
        if (result.validation.isValid.not()) throw InvalidAddress()
    }

    suspend fun fetchPin(): String {
        return fetchPinPuk().pin
    }

    override suspend fun fetchInvoice(name: String): InvoiceDocument {
        // Invoices need a selected customer product. Without one, a ReadableException is thrown
        // before any request is made.
        val product = appStateProvider.appState.selectedCustomerProduct()
            ?: throw ReadableException()

        // The product's policy decides the query. Mobile products use MobileInvoiceQuery and all
        // others use FNETInvoiceQuery, each with the same id and name.
        if (product.product.policy.isMobile) {
            return apiModelMapper.mapMobileInvoiceDocument(
                networkHandler.requireQuery(
                    MobileInvoiceQuery(product.id, name)
                ).mobileCustomerProduct
            )
        } else {
            return apiModelMapper.mapFnetInvoiceDocument(
                networkHandler.requireQuery(FNETInvoiceQuery(product.id, name)).customerProduct
            )
        }
    }

    override suspend fun refreshAvailableTariffs(product: Product?) {
        networkHandler.query(
            TariffProductServicesQuery((product ?: appStateProvider.appState.currentProduct()).productId)
        )
    }

    override suspend fun refreshCustomerData() {
        // A policy without a virtual fee id ends the refresh here, with no request made.
        val virtualFeeId = appStateProvider.appState.currentProduct().policy.virtualFeeId ?: return

        fetchFeeProductService(virtualFeeId)
    }

    override suspend fun updateEmail(email: String) {
        networkHandler.mutate(
            UpdateContactEmailMutation(email)
        )
    }

    override suspend fun reservePhoneNumber(phoneNumber: PhoneNumber) {
        networkHandler.mutate(
            ReserveMobileNumberMutation(
                customerId = getCustomerId().value,
                msisdn = phoneNumber.getNormalizedDigits()
            )
        )
        // Local state is written only after the mutation returns. If the mutation throws, no
        // reserved number is recorded.
        appStateProvider.mutateLocalState { localState ->
            localState.copy(reservedPhoneNumber = phoneNumber)
        }
        // Syncing needs a selected customer product. Without one, the reservation stays only in
        // local state.
        if (appStateProvider.appState.selectedCustomerProduct() != null) syncAccount()
    }

    override suspend fun clearLocalData() {
        lockscreenManager.reset()
        authenticationService.logout()
    }

    override suspend fun fetchAvailablePaymentMethods(): List<PaymentMethodProductService> {
        val paymentMethodProductServices = networkHandler.requireQuery(
            PaymentMethodProductServicesQuery(
                currentProduct().productId
            )
        ).paymentMethodProductServices

        // Only the product service id is carried over into each PaymentMethodProductService. An
        // empty response yields an empty list.
        return paymentMethodProductServices.map {
            PaymentMethodProductService(
                id = PaymentMethodProductService.Id(it.productServiceFragment.id)
            )
        }
    }



    companion object
}
