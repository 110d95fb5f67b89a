package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.FAQQuery
import de.elnonix.flex.graphql.OrderHardwareMutation
import de.elnonix.flex.graphql.RemoveCustomerProductMutation
import de.elnonix.flex.graphql.TerminateFNETCustomerProductMutation
import de.elnonix.flex.graphql.TerminateMobileCustomerProductMutation
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.product_services.HardwareProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.models.customer.mnpMobileNumber
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import java.io.File

/**
 * Concrete [RemoteMainAppRepository] that performs GraphQL network operations via
 * [NetworkHandler] and delegates state mutations to [AppStateProvider].
 */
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

    // ---------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------

    override suspend fun fetchFAQItems(products: List<Product>): List<FAQCategory> {
        // Products are matched by productId; an empty list sends an empty id list.
        val query = FAQQuery(products.map { it.productId })
        val data = networkHandler.fetchFromNetwork(query)
        return apiModelMapper.mapFaqCategories(data.faq.categories)
    }

    suspend fun orderHardware(hardwareProductService: HardwareProductService) {
        // The hardware must exist before its delivery provider is changed and before it is ordered
        // by id.
        val hardware = getOrCreateHardware(hardwareProductService)
        changeHardwareDeliveryProvider(hardware)
        networkHandler.performMutation(OrderHardwareMutation(hardware.id))
    }

    override suspend fun finishOnboarding() {
        authenticationService.deleteAccount()
    }

    override suspend fun loginUser(userName: String, password: String) {
        authenticationService.login(userName, password)
    }

    override suspend fun updateAddress(address: Address) {
        networkHandler.performMutation(
            UpdateAddressMutation(
                postalCode = address.postalCode,
                city = address.city,
                street = address.street,
                houseNumber = address.houseNumber,
                countryCode = address.countryCode,
            )
        )
    }

    override suspend fun addMNPImportIfNeeded() {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: return
        val phoneNumber = appStateProvider.appState.userState.pickedPhoneNumber ?: return

        // Only a ported (MNP) number needs an import; any other picked number leaves state
        // untouched.
        if (phoneNumber !is PickedNumber.PickedMNPNumber) return

        // An MNP entry already in customer state is reused; a new import is created only when none
        // exists, so repeated calls update one entry instead of adding duplicates.
        val id = appStateProvider.appState.customerState.mnpMobileNumber?.id?.value
            ?: addMnpImport(customerProduct).value

        updateMnpImport(id, phoneNumber.phoneNumber, phoneNumber.isVerified)
        // Clearing the picked number makes the next call return early above, so the same import is
        // not sent twice.
        appStateProvider.mutateLocalState { it.copy(pickedPhoneNumber = null) }
    }

    override suspend fun uploadFile(url: String, file: File): String {
        return networkHandler.loadPdf(url, file)
    }

    /**
     * Lookup order: the loaded customer's id, then the id already stored in user state, then a
     * newly created one.
     */
    override suspend fun getOrCreateCustomerID(): Customer.Id {
        val customer = appStateProvider.appState.customerState.customer
        if (customer != null) return customer.id

        val idString = appStateProvider.appState.userState.customerId
        if (idString != null) return idString

        val newId = createCustomerId()
        // Storing the new id lets later calls return it at the step above instead of creating
        // another.
        appStateProvider.mutateLocalState { it.copy(customerId = newId) }
        return newId
    }

    override suspend fun terminateCustomerProduct() {
        // Throws when nothing is selected, whereas the MNP path returns silently.
        val customerProduct = appStateProvider.appState.selectedCustomerProduct
            ?: throw ReadableException()

        if (customerProduct.product.policy.isMobile()) {
            networkHandler.performMutation(
                TerminateMobileCustomerProductMutation(customerProductId = customerProduct.id)
            )
        } else {
            networkHandler.performMutation(
                TerminateFNETCustomerProductMutation(customerProductId = customerProduct.id)
            )
        }

        // Reached only if the termination mutation returned without throwing.
        sendTan()
    }

    override suspend fun loadCustomerProducts() {
        val customer = appStateProvider.appState.customerState.customer ?: return
        val hasConsent = appStateProvider.appState.userState.hasGivenAdConsent

        // The consent mutation runs only when the local choice differs from the customer's stored
        // value; equal values cost no request.
        if (hasConsent != customer.hasMarketingConsent) {
            setMarketingConsent(hasConsent)
        }
    }

    suspend fun remove(customerProduct: CustomerProductIdentifiable) {
        networkHandler.performMutation(
            RemoveCustomerProductMutation(customerProductId = customerProduct.id)
        )
        sendTan()
    }

    override suspend fun isUrlReachable(url: String): Boolean {
        return networkHandler.probeFileExists(url)
    }

    companion object
}
