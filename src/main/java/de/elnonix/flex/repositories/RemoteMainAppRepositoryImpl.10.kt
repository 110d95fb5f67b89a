package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery
import de.elnonix.flex.graphql.DailyBillsQuery
import de.elnonix.flex.graphql.FreeICCIDQuery
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.UpdateDeliveryAddressMutation
import de.elnonix.flex.graphql.fragment.BillItemFragment
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.currentProduct
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.DSLProvider
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.deliveryProviderForAutomaticSelection
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.models.toTariffProductService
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
    private val baseUrl: String
) : RemoteMainAppRepository {

    override suspend fun getFreeICCID(): Iccid {
        val line = fetchLineProductServiceForAddingLine()
        val response = networkHandler.fetchFromNetwork(FreeICCIDQuery(line.id.value))
        return Iccid(response.devHelper.iccid)
    }

    suspend fun fetchAvailableTariffs(product: Product?): List<TariffProductService> {
        // A null product falls back to the current product; the same id is passed into the mapping
        // so every result refers to the product that was queried.
        val requestProductId = (product ?: currentProduct(appStateProvider.appState)).productId.value
        val response = networkHandler.fetchFromCacheOrNetwork(TariffProductServicesQuery(requestProductId))
        val tariffProductServices = response.tariffProductServices
        return tariffProductServices
            .map { it.productServiceFragment.toTariffProductService(requestProductId) }
            .filter { it.hasLabel() }
            .toList()
    }

    override suspend fun fetchBillItems(): List<BillItem> {
        // Both a missing selected product and a product without billing end in the same
        // ReadableException, so callers cannot tell them apart.
        val currentProduct = selectedCustomerProduct(appStateProvider.appState) ?: throw ReadableException()
        if (!currentProduct.product.policy.isBillingAvailable)
            throw ReadableException()
        // Newest bills come first; bills with equal dates keep the server's order because the sort
        // is stable.
        return networkHandler.fetchFromNetwork(DailyBillsQuery(currentProduct.id.value)).mobileCustomerProduct.bills
            .map { it.billItemFragment }
            .map { it.toBillItem() }
            .sortedByDescending { it.date }
    }

    private fun BillItemFragment.toBillItem(): BillItem {
        // A bill whose product service has no marketing name is shown as "-" instead of failing.
        return BillItem(
            date = CustomDateTime.parse(billedDate),
            price = Price(netAmount),
            isPayed = isPayed,
            name = productService.productServiceFragment.marketingInfo?.name ?: "-"
        )
    }

    override suspend fun isEmailAvailable(email: String): Boolean = authenticationService.startForgotPassword(email)

    suspend fun fetchAvailableTariffs(
        products: List<Product>,
        address: Address
    ): List<TariffProductService> {
        val taskId = requestAvailableTariffs(products, address)
        return pollForAvailableTariffs(taskId, 2000)
    }

    override suspend fun refreshCustomerProduct() {
        val currentCustomerProduct = selectedCustomerProduct(appStateProvider.appState)
        // With no selected product this does nothing and raises no error.
        if (currentCustomerProduct != null)
            refreshCustomerProduct(currentCustomerProduct)
    }

    override suspend fun updateDeliveryAddress(
        line: Line,
        firstName: String,
        lastName: String,
        street: String,
        houseNumber: String,
        postalCode: String,
        city: String,
        additionalInfo: String
    ) {
        // Returning here also skips the automatic delivery provider selection further down, so
        // non-SIM lines get neither an address update nor a provider.
        if (line.type != LineType.simType) return //no shipping address for other lines

        // The country is always sent as "DE", whatever the other address fields hold.
        networkHandler.performMutation(
            UpdateDeliveryAddressMutation(
                lineId = line.id.value,
                firstName = firstName,
                lastName = lastName,
                postcode = postalCode,
                city = city,
                street = street,
                houseNumber = houseNumber,
                country = "DE",
                additionalAddressLine = additionalInfo
            )
        )
        // Runs only after the mutation returns without throwing, and only when the app state
        // offers a provider; otherwise the line's provider is left as it was.
        deliveryProviderForAutomaticSelection(appStateProvider.appState)?.let { provider ->
            selectDeliveryProvider(line, provider.id)
        }
    }

    suspend fun fetchDSLProviders(): List<DSLProvider> {
        val responseData = networkHandler.fetchFromCacheOrNetwork(DSLLineOtherProvidersQuery())
        return responseData.dslLineOtherProviders
            .sortedBy { it.priority }
            .map {
                DSLProvider(
                    id = DSLProvider.Id(it.code),
                    label = it.name
                )
            }
    }

    override suspend fun changeLoginPassword(oldPassword: String, newPassword: String): Boolean {
        return authenticationService.changePassword(oldPassword, newPassword)
    }

    override suspend fun unlockWithCode(code: String) {
        authenticationService.confirmSignupAndCreateSession(code)
    }
}
