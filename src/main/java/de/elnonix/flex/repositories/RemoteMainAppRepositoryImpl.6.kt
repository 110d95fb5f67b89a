package de.elnonix.flex.repositories

import com.apollographql.apollo3.api.Optional
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation
import de.elnonix.flex.graphql.UpdateDSLLineOrderDataMutation
import de.elnonix.flex.graphql.type.DSLLineAddressInput
import de.elnonix.flex.graphql.type.DSLLineContactInput
import de.elnonix.flex.graphql.type.DSLLineInstallationInformationInput
import de.elnonix.flex.graphql.type.DSLLineOrderDataInput
import de.elnonix.flex.graphql.type.DSLLinePortingInformationInput
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.currentProduct
import de.elnonix.flex.models.encodeTAELocation
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.currentLine
import de.elnonix.flex.models.customer.customer_product_services.DSLOrderData
import de.elnonix.flex.models.customer.customer_product_services.Iban
import de.elnonix.flex.models.customer.customer_product_services.InstallationTimeSlot
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.product_services.PaymentMethodProductService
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

    suspend fun updateCustomerProductLabel(customerProductId: String, label: String) {
        val mutation = UpdateCustomerProductLabelMutation(customerProductId, label)
        networkHandler.performMutation(mutation)
        // Refetches the customer so the new label shows up locally.
        refreshCustomer()
    }

    override suspend fun refreshCustomer() {
        val query = CustomerQuery()
        networkHandler.fetchFromNetwork(query)
        // The cache reset runs after the fresh customer fetch. The SIM PIN refresh for the router
        // config comes last.
        resetCache()
        refreshSimPinForRouterConfig()
    }

    suspend fun updateDSLOrderData(orderData: DSLOrderData) {
        // Only DSL lines carry order data
        val line = appStateProvider.appState.customerState.currentLine()
                ?.takeIf { it.type == LineType.DSL }
                ?: throw ReadableException()

        val hasPortingInfo = orderData.hasPortingInfo

        val lineAddress = orderData.lineAddress
        val dslLineAddress = DSLLineAddressInput(
                city = lineAddress.city,
                firstName = lineAddress.firstName,
                lastName = lineAddress.lastName,
                houseNumber = lineAddress.houseNumber,
                postalCode = lineAddress.postalCode,
                street = lineAddress.street
        )

        val installationInfo = orderData.installationInfo
        val contact = installationInfo.contact
        val contactOperator = DSLLineContactInput(
                firstName = Optional.Present(contact.firstName),
                lastName = Optional.Present(contact.lastName),
                phoneNumber = contact.phoneNumber)
        // Optional.Present wrapping a possibly null value sends an explicit null rather than
        // leaving the field out, so a missing preferred date is transmitted as null.
        val date = Optional.Present(installationInfo.preferredDate?.formatIso())
        val timeSlot = Optional.presentIfNotNull(
                when (installationInfo.preferredTimeSlot) {
                    // The local MORNING slot is named FORENOON in the API enum. A new
                    // InstallationTimeSlot value needs a branch here.
                    InstallationTimeSlot.MORNING -> TimeSlot.FORENOON
                    InstallationTimeSlot.AFTERNOON -> TimeSlot.AFTERNOON
                    InstallationTimeSlot.WHENEVER -> TimeSlot.WHENEVER
                })

        // A missing previous tenant is sent as an explicit null, like the preferred date.
        val previousTenant = Optional.Present(
                installationInfo.previousTenant?.let { previousTenant ->
                    DSLLineContactInput(
                            firstName = Optional.Present(previousTenant.firstName),
                            lastName = Optional.Present(previousTenant.lastName),
                            phoneNumber = previousTenant.phoneNumber)
                }
        )

        val taeLocation = installationInfo.taeLocation?.encodeTAELocation()

        val installation = DSLLineInstallationInformationInput(
                contact = contactOperator,
                preferredDate = date,
                preferredTimeSlot = timeSlot,
                previousTenant = previousTenant,
                taeLocation = Optional.Present(taeLocation)
        )

        val dslLinePortingInformationInput: DSLLinePortingInformationInput? = orderData.portingInfo?.let { portingInfo ->
            val currentOwner = portingInfo.currentOwner?.let { currentOwner ->
                DSLLineAddressInput(
                    city = currentOwner.city,
                    firstName = currentOwner.firstName,
                    lastName = currentOwner.lastName,
                    houseNumber = currentOwner.houseNumber,
                    postalCode = currentOwner.postalCode,
                    street = currentOwner.street
                )
            }

            DSLLinePortingInformationInput(
                providerId = portingInfo.currentProviderId,
                currentOwner = Optional.Present(
                    currentOwner))
        }

        val dslLineOrderDataInput = DSLLineOrderDataInput(
                installationInformation = installation,
                dealerOperatedPort = hasPortingInfo,
                lineAddress = dslLineAddress,
                portingInformation = Optional.Present(dslLinePortingInformationInput)
        )

        // The mutation targets the current DSL line's id, which the order data does not carry.
        val mutation = UpdateDSLLineOrderDataMutation(line.id, dslLineOrderDataInput)
        networkHandler.performMutation(mutation)

        // The local flag is set only after the mutation returns without throwing, so a failed
        // request leaves it unchanged.
        appStateProvider.mutateLocalState { it.copy(isDSLOrderDataUpdated = true) }
    }

    override suspend fun cancelLine(line: Line) {
        // A null or false shouldBeDelivered triggers the update. When it is already true no
        // mutation is sent.
        if (line.shouldBeDelivered != true) {
            updateSimShouldBeDelivered(line, true)
        }
    }

    override suspend fun getCustomerProduct(): CustomerProductIdentifiable {
        return fetchCustomerProduct(appStateProvider.appState.currentProduct)
    }

    override suspend fun getIdentificationCountries(): List<IdentificationCountry> {
        val query = IdentificationDocumentCombinationsQuery()
        // The country list may come from the cache without a network call.
        val response = networkHandler.fetchFromCacheOrNetwork(query)

        return apiModelMapper.mapIdentificationCountries(response.identificationDocumentCombinations)
    }

    override suspend fun verifyIdentification(documentNumber: String, documentTypeId: String) {
        // The document is recorded only after verification returns. If verification throws, the
        // update never runs.
        verifyIdentification2(documentNumber, documentTypeId)
        updateIdentificationDocument(documentNumber, documentTypeId)
    }

    override suspend fun setDirectDebit(owner: String, iban: String) {
        // Direct debit needs a selected customer product. Without one a ReadableException is
        // thrown before any request is made.
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()

        // The IBAN goes through stripSpaces before it is sent.
        val mutation = AddSepaMutation(customerProduct.id, PaymentMethodProductService.sepa.id, owner, Iban.stripSpaces(iban))
        networkHandler.performMutation(mutation)

        refreshCustomerProduct(customerProduct)
    }

    override suspend fun refreshActivationFee(product: Product?) {
        // A null product falls back to the current product. Without a policy productId nothing is
        // fetched.
        val productId = (product ?: appStateProvider.appState.currentProduct).policy.productId ?: return
        fetchFeeProductService(productId)
    }

    companion object
}
