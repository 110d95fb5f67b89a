package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.ActivatePaymentMethodMutation
import de.elnonix.flex.graphql.AvailableTariffsRequestMutation
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery
import de.elnonix.flex.graphql.CreateTANMutation
import de.elnonix.flex.graphql.FNETTermInformationQuery
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.MNPProvidersQuery
import de.elnonix.flex.graphql.MobileTermInformationQuery
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation
import de.elnonix.flex.graphql.SuccessorStartDatesQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.toMnpProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.hasLineBeenOrdered
import de.elnonix.flex.models.customer.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.customer.isPUKAvailable
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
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
    private val baseUrl: String
) : RemoteMainAppRepository {
    companion object

    private suspend fun requestTermInformation(customerProductIdentifiable: CustomerProductIdentifiable) {
        val appSectionState = appStateProvider.appState.customerState

        // Fetches only when no term information is loaded yet or it reports terminated (null
        // counts as missing), the line has been ordered, and the product is not terminated or
        // pending termination.
        if (appSectionState.termInformation?.isTerminated != false &&
            appSectionState.hasLineBeenOrdered() &&
            !appSectionState.isProductTerminatedOrPendingTermination()
        ) {
            // Carrier-locked products take their term data from the mobile query; all others use
            // the FNET query.
            if (customerProductIdentifiable.product.policy.isCarrierLocked) {
                networkHandler.fetchFromNetwork(MobileTermInformationQuery(customerProductIdentifiable.id))
            } else {
                networkHandler.fetchFromNetwork(FNETTermInformationQuery(customerProductIdentifiable.id))
            }
        }
    }

    private suspend fun fetchFeeProductService(
        cancellationProductService: String,
    ): FeeProductServiceQuery.Data {
        return networkHandler.fetchFromNetwork(
            FeeProductServiceQuery(
                cancellationProductService
            )
        )
    }

    private suspend fun refreshSIMPinForRouterConfig() {
        val currentLineId = appStateProvider.appState.customerState.line()?.id

        if (isPUKAvailable(appStateProvider.appState.customerState)) {
            // The stored PIN already belongs to the current line, nothing to refresh
            if (routerCredentialsRepository.simPin2 != null &&
                routerCredentialsRepository.simPinLineId == currentLineId
            ) {
                return
            }
            // The PIN is fetched before the line id is stored, so if fetchPin throws, the previous
            // PIN and line id stay paired. When the current line id is null, a stored PIN with a
            // null line id counts as current.
            routerCredentialsRepository.simPin2 = fetchPin()
            routerCredentialsRepository.simPinLineId = currentLineId
        }
    }

    private suspend fun requestAvailableTariffs(
        currentProducts: List<Product>,
        selectedAddress: Address
    ): String =
        networkHandler.performMutation(
            AvailableTariffsRequestMutation(
                currentProducts.map { it.productId },
                selectedAddress.street,
                selectedAddress.houseNumber,
                selectedAddress.postalCode,
                selectedAddress.city
            )
        ).availableFixedNetTariffsRequest.id

    override suspend fun resetPassword(newPassword: String, confirmationCode: String): Boolean {
        return authenticationService.confirmForgotPassword(newPassword, confirmationCode)
    }

    suspend fun selectDeliveryProvider(line: Line, providerId: String) {
        // Only SIM card lines take a delivery provider; other line types return without any
        // network call.
        if (line.type != LineType.sim_card) return

        networkHandler.performMutation(
            SelectDeliveryProviderMutation(
                lineId = line.id,
                providerId = providerId
            )
        )
    }
    override suspend fun fetchMNPProviders(): List<MNPProvider> =
        networkHandler
            .fetchFromCacheOrNetwork(MNPProvidersQuery())
            .mnpOtherProviders
            .map { it.toMnpProvider() }

    @Deprecated("")
    suspend fun streetsForPostcode(postcode: String): List<String> {
        // Rejects a wrong character count before any cache or network lookup.
        if (postcode.count() != postalCodeLength()) {
            throw Exception("Invalid postal code")
        }

        return networkHandler.fetchFromCacheOrNetwork(CitiesAndStreetsForPostalCodeQuery(postcode))
            .addressCheck.result.streets
    }


    override suspend fun activatePayPalPaymentMethod(
        id: String
    ) {
        networkHandler.performMutation(ActivatePaymentMethodMutation(id))
        // The local flag is set only after the mutation returns; if it throws, neither the flag
        // nor the cache reset happens.
        appStateProvider.mutateLocalState { it.copy(isPayPalActivated = true) }
        resetCache()
    }

    suspend fun successorTariffStartDate(
        newTariffId: String,
    ): CustomDateTime? {
        // Without an active tariff, this throws before any request is made.
        val baseTariff = appStateProvider.appState.customerState.activeTariff()
            ?: throw ReadableException()

        val successorStartDatesReply = networkHandler.fetchFromNetwork(
            SuccessorStartDatesQuery(
                currentProduct.productId,
                baseTariff.productService.id
            )
        )

        // The first entry matching newTariffId wins. If none matches, the result is null rather
        // than an error.
        return successorStartDatesReply.successorStartDatesForTariff.find {
            it.productServiceID == newTariffId
        }?.let {
            CustomDateTime.parse(it.startsOn)
        }
    }

    override suspend fun requestTAN(phoneNumber: PhoneNumber): TanReference {
        return networkHandler.performMutation(
            CreateTANMutation(
                currentProduct.productId,
                phoneNumber.internationalNumber
            )
        ).let {
            // Pairs the created TAN value with the number it was requested for, so later steps
            // know which number received it.
            TanReference(
                it.tanCreate,
                phoneNumber
            )
        }
    }

}
