package de.elnonix.flex.repositories

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.flex.graphql.AvailableNumbersQuery
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery
import de.elnonix.flex.graphql.InfoContentQuery
import de.elnonix.flex.graphql.OrderFNETCustomerProductMutation
import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.OrderMobileCustomerProductMutation
import de.elnonix.flex.graphql.VerifyVoucherQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.VoucherConsumed
import de.elnonix.flex.models.VoucherExpired
import de.elnonix.flex.models.VoucherInvalid
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.PickedTariff
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.customer_product_services.Voucher
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.flex.models.selectedPhoneNumber
import de.elnonix.flex.models.selectedProduct
import de.elnonix.flex.models.customer.line
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
    val postalCodeLength: Int,
    private val baseUrl: String,
) : RemoteMainAppRepository {
    suspend fun addTariffToNewCustomerProduct(tariff: TariffProductService) {
        val pickedTariff = PickedTariff(
            productId = tariff.productId,
            tariffId = tariff.id,
            phoneNumber = null,
        )

        val product = pickedTariff.getProduct()

        createCustomerProduct(product)

        addTariff(pickedTariff)
    }

    override suspend fun fetchInfoContent(): List<InfoContent> {
        // Info content always comes from the network, while postal code lookups may use the cache.
        val query = InfoContentQuery(product = currentProduct.productId)
        val response = networkHandler.fetchFromNetwork(query)
        return apiModelMapper.mapInfoContent(response.infoContentList)
    }

    suspend fun verifyVoucher(voucher: Voucher) {
        val query = VerifyVoucherQuery(code = voucher.code, useCase = voucher.useCase, type = voucher.type)
        val response = networkHandler.fetchFromNetwork(query).voucherUtil.verify

        // The checks run in order: invalid first, then already used, then expired. A voucher that
        // is both used and expired reports VoucherConsumed.
        if (!response.isValid) throw VoucherInvalid()
        if (response.isUsed) throw VoucherConsumed()

        val expiryDate = response.expires?.let { CustomDateTime.parse(it) }
        // A missing expiry date counts as valid, as does a future one; only an expiry in the past
        // reaches the throw below.
        if (expiryDate?.isInFuture != false) return

        throw VoucherExpired()
    }

    override suspend fun activateLine() {
        // An inactive product returns quietly, but an active one with no line throws
        // ReadableException.
        if (!appStateProvider.appState.selectedProduct.policy.isActive) return
        val line = appStateProvider.appState.customerState.line ?: throw ReadableException()

        // A line that already has an order date is not ordered again, so repeated calls send at
        // most one OrderLineMutation.
        if (line.hasOrderDate) return

        networkHandler.performMutation(
            OrderLineMutation(line.id)
        )
    }

    /**
     * Returns a list of cities for a valid postal code
     */
    @Deprecated("")
    suspend fun citiesForPostcode(postcode: String): List<String> {
        if (postcode.length != postalCodeLength) throw Exception("Invalid postal code")

        val query = CitiesAndStreetsForPostalCodeQuery(postcode)
        val response = networkHandler.fetchFromCacheOrNetwork(query)

        return response.addressCheck.cities
    }

    override suspend fun loadPdfAsBytes(url: String): ByteArray {
        // URL.readBytes blocks, so the download runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            URL(url).readBytes()
        }
    }

    override suspend fun fetchAvailablePhoneNumbers(pattern: String): List<PhoneNumber> {
        val customerId = getCustomerId()
        val lineProductService = fetchLineProductServiceForAddingLine()

        val selectedPhoneNumber = appStateProvider.appState.selectedPhoneNumber

        val availablePhoneNumbers = networkHandler.fetchFromNetwork(
            AvailableNumbersQuery(
                lineProductServiceId = lineProductService.id,
                customerId = customerId.value,
                searchTerm = pattern
            )
        ).availableNumbers.map { PhoneNumber(it) }.filter { it != selectedPhoneNumber }

        // The selected number always comes first. It is filtered out of the fetched results above
        // so it never appears twice in the list.
        return listOf(selectedPhoneNumber, *availablePhoneNumbers.toTypedArray())
    }

    /**
     * Returns a pair of lists of retrieved cities and streets for a valid postal code
     * First element is a list of cities
     * Second element is a list of streets
     */
    override suspend fun citiesAndStreetsForPostcode(postcode: String): Pair<List<String>, List<String>> {
        // The length is checked before any query. With postalCodeLength 5, "1234" throws without a
        // network call.
        if (postcode.length != postalCodeLength) throw Exception("Invalid postal code")

        val query = CitiesAndStreetsForPostalCodeQuery(postcode)
        val response = networkHandler.fetchFromCacheOrNetwork(query).addressCheck

        return response.cities to response.streets
    }

    override suspend fun orderCustomerProduct() {
        val customerProduct = appStateProvider.appState.customerState.customerProduct
            ?: throw ReadableException()

        // An already ordered product returns before any mutation or refresh.
        if (customerProduct.state.hasBeenOrdered) return

        // Mobile products use the mobile order mutation; all others use the FNET one.
        if (customerProduct.product.policy.isMobile)
            networkHandler.performMutation(OrderMobileCustomerProductMutation(customerProduct.id))
        else
            networkHandler.performMutation(OrderFNETCustomerProductMutation(customerProduct.id))

        // Runs after the mutation so the refreshed product reflects the new order state.
        refreshCustomerProduct(customerProduct)
    }

    companion object
}
