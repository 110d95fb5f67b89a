package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AvailableTariffsResponseQuery
import de.elnonix.flex.graphql.FNETCustomerProductQuery
import de.elnonix.flex.graphql.FeeCustomerProductServicesQuery
import de.elnonix.flex.graphql.MobileCustomerProductQuery
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.currentProduct
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.CustomerProductReference
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.hasLineBeenOrdered
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.models.customer.isLineActive
import de.elnonix.flex.models.customer.isLineInDelivery
import de.elnonix.flex.models.customer.customer_product_services.Delivery
import de.elnonix.flex.models.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.customer.customer_product_services.Hardware
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.customer.product_services.HardwareProductService
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import kotlinx.coroutines.delay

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
    companion object

    // Looks up the fee whose product service matches the product policy of the given customer product.
    private suspend fun getActivationFeeCustomerProductServiceID(customerProduct: CustomerProductReference): String? {
        // Yields null when no fee matches the policy's product service; if several match, the
        // first one is used.
        return networkHandler.fetchFromNetwork(
            FeeCustomerProductServicesQuery(customerProduct.id)
        ).fnetCustomerProduct.fees.find { it.productServiceId == customerProduct.product.policy.productServiceId }?.id
    }

    /**
     * The selected customer product is reused only when it belongs to the given product; a missing
     * or different selection falls back to createCustomerProduct.
     */
    private suspend fun getCustomerProduct(product: Product): CustomerProductIdentifiable =
        appStateProvider.appState.selectedCustomerProduct()
            ?.takeIf{ it.productID == product.productId }
            ?: createCustomerProduct(product)

    // Reuses an existing pool number, otherwise requests a new one.
    private suspend fun getOrAddMobileNumber(identifiable: CustomerProductIdentifiable): MobileNumber.Id =
        appStateProvider.appState.customerState.mobileNumber?.takeIf { it.type == MobileNumberType.POOL }?.id
            ?: addPoolMobileNumber(identifiable)

    private val currentProduct: Product
        get() = appStateProvider.appState.currentProduct()

    /**
     * A missing or unrecognised delivery state becomes UNKNOWN rather than failing. The address
     * stays null when no delivery possibilities are sent, and an absent order date stays null.
     */
    private fun HardwareFragment.toHardware() = Hardware(
        id = Hardware.Id(id),
        productServiceId = HardwareProductService.Id(productServiceInfo.productService.id),
        orderInitiated = orderInitiated,
        paymentPending = paymentPending,
        paymentSuccessful = paymentSuccessful,
        ordered = ordered?.let { CustomDateTime.parse(it) },
        delivery = Delivery(
            state = delivery.state?.rawValue?.let(::toDeliveryState) ?: DeliveryState.UNKNOWN,
            trackingDetails = delivery.trackingDetails?.let {
                DeliveryTrackingDetails(label = it.stateLabel, uri = it.trackingURL)
            },
            address = delivery.address?.deliveryPossibilities?.map {
                toDeliveryProvider(it.deliveryPossibilityFragment)
            }?.let { DeliveryAddress(it) },
            providerId = delivery.providerId?.let { DeliveryProviderID(it) }
        )
    )

    // Polls until the backend marks the tariff request as finished, waiting before every request.
    private suspend fun pollForAvailableTariffs(
        requestId: String,
        intervalInMillis: Long
    ): List<TariffProductService> {
        // Each request is preceded by one delay. With 2000 ms and a request that finishes on the
        // third poll, about 6000 ms are spent waiting, plus request time.
        delay(intervalInMillis)
        // There is no attempt cap here, so this returns or throws only once the backend reports
        // the request finished.
        while (true) {
            val response = networkHandler.fetchFromNetwork(
                AvailableTariffsResponseQuery(requestId)
            ).availableFixedNetTariffsResponse
            // A null response or an unfinished request counts as not ready and leads to another
            // round.
            if (response?.isRequestFinished == true) {
                // Any fail reason aborts with a ReadableException, even if tariffs were sent.
                response.failReason?.let { throw ReadableException()}
                return response.tariffs.map { tariff ->
                    tariff.productServiceFragment.toTariffProductService(
                        Product.Id(tariff.product.productId)
                    )
                }
            }
            delay(intervalInMillis)
        }
    }

    private suspend fun refreshCustomerProduct(identifiable: CustomerProductIdentifiable) {
        // Once a line has been ordered, the basic query is skipped and the dashboard query runs
        // directly.
        if (appStateProvider.appState.customerState.hasLineBeenOrdered()) {
            refreshCustomerProductForDashboard(identifiable)
        } else {
            // The basic query comes first so the re-check below sees the updated state.
            queryCustomerProduct(identifiable)
            // The query above may have updated the customer state.
            if (appStateProvider.appState.customerState.hasLineBeenOrdered()) {
                refreshCustomerProductForDashboard(identifiable)
            }
        }
    }

    private suspend fun refreshCustomerProductForDashboard(identifiable: CustomerProductIdentifiable) {
        // The flags are read from the customer state at call time. Activation status and term
        // information are requested only while the line is in delivery. Expiration is skipped
        // while activation is still needed.
        if (identifiable.product.policy.isMobile) {
            networkHandler.fetchFromNetwork(
                MobileCustomerProductQuery(
                    id = identifiable.id,
                    activationStatus = appStateProvider.appState.customerState.isLineInDelivery(),
                    termInformation = appStateProvider.appState.customerState.isLineInDelivery(),
                    expiration = !appStateProvider.appState.customerState.isLineActivationNeeded(),
                )
            )
        } else {
            // Fixed-net adds ISP data only while activation is needed, and traffic status only
            // while the line is not active. Delivery details are always requested.
            networkHandler.fetchFromNetwork(
                FNETCustomerProductQuery(
                    id = identifiable.id,
                    activationStatus = appStateProvider.appState.customerState.isLineInDelivery(),
                    termInformation = appStateProvider.appState.customerState.isLineInDelivery(),
                    expiration = !appStateProvider.appState.customerState.isLineActivationNeeded(),
                    deliveryComposite = true,
                    ispData = appStateProvider.appState.customerState.isLineActivationNeeded(),
                    trafficStatus = !appStateProvider.appState.customerState.isLineActive(),
                )
            )
        }
        // This runs after the product query, for mobile and fixed-net alike.
        requestTermInformation(identifiable)
    }

    /**
     * The fixed flags request activation status but never term information or expiration.
     * Fixed-net also asks for ISP data.
     */
    private suspend fun queryCustomerProduct(identifiable: CustomerProductIdentifiable) {
        if (identifiable.product.policy.isMobile) {
            networkHandler.fetchFromNetwork(
                MobileCustomerProductQuery(id = identifiable.id, activationStatus = true, termInformation = false, expiration = false,)
            )
        } else {
            networkHandler.fetchFromNetwork(
                FNETCustomerProductQuery(id = identifiable.id, activationStatus = true, termInformation = false, expiration = false, deliveryComposite = false, ispData = true, trafficStatus = false,)
            )
        }
    }
}
