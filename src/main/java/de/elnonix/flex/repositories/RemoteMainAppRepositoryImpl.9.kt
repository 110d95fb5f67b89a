package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.FNETInvoicesQuery
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.IsValidICCIDQuery
import de.elnonix.flex.graphql.MobileInvoicesQuery
import de.elnonix.flex.graphql.UpdateICCIDMutation
import de.elnonix.flex.graphql.type.EECCContextType
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.IccIdUnavailable
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.models.voucherForCurrentProduct
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.models.customer.orderedRefunds
import de.elnonix.flex.models.customer.product_services.FeeProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.tracking.Event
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
) : RemoteMainAppRepository {

    override suspend fun fetchEECCDocuments(
        context: EECCContext,
        tariffProductServiceId: String,
        refundProductServiceId: String?,
    ): List<EECCDocumentWrapper> {
        // Without a current customer product no documents can be requested.
        val customerProduct = appStateProvider.appState.currentProduct().customerProduct
            ?: throw ReadableException()

        // The tariff id always comes first. ORDER adds the order, activation-fee and refund ids,
        // and filterNotNull drops whichever of those are absent, so TARIFF sends only the tariff
        // id.
        val customerProductIds = buildList {
            add(tariffProductServiceId)
            if (context == EECCContext.ORDER) {
                add(customerProduct.product.policy.orderProductServiceId)
                add(customerProduct.product.policy.activationFeeProductServiceId)
                add(refundProductServiceId)
            }
        }.filterNotNull()

        // This when is exhaustive, so a new EECCContext value will not compile until it is mapped
        // here.
        val eeccDocumentContext = when (context) {
            EECCContext.ORDER -> EECCContextType.EECC_ORDER
            EECCContext.TARIFF -> EECCContextType.EECC_TARIFF
        }

        val query = EECCDocumentsQuery(
            eeccDocumentsContext = eeccDocumentContext,
            customerProductId = customerProduct.id,
            productServiceIds = customerProductIds,
        )

        val result = networkHandler.fetchFromNetwork(query)

        return result.eeccDocuments.documents.map {
            val eeccDocument = it.eeccDocumentFragment
            EECCDocumentWrapper.FetchedDocument(
                EECCDocument(
                    id = EECCDocumentId.fromValue(eeccDocument.id),
                    isPending = eeccDocument.isPending,
                    url = eeccDocument.url,
                )
            )
        }
    }

    override suspend fun confirmPhoneNumber() {
        // Confirming the phone number means lifting the line barring.
        setLineBarring(isEnabled = false)
    }

    suspend fun createRefundIfNeeded() {
        // Without a voucher there is nothing to refund, so this returns before the product lookup
        // below can throw.
        val voucher = voucherForCurrentProduct(appStateProvider.appState) ?: return
        val customerProduct = selectedCustomerProduct(appStateProvider.appState) ?: throw ReadableException()

        val existingRefunds = orderedRefunds(appStateProvider.appState.currentProduct())

        // A refund already exists, so this returns early, and calling this again never adds a
        // second refund.
        if (existingRefunds.isNotEmpty()) return // Refund already created

        val activationFeeId = getActivationFeeServiceId(customerProduct) ?: throw ReadableException()

        // The voucher is verified before the refund is added.
        verifyVoucher(voucher)
        addVoucherRefund(
            customerProduct = customerProduct,
            activationFeeId = activationFeeId,
            voucher = voucher,
            useCase = voucher.useCase,
        )
    }

    override suspend fun completeOnboarding() {
        // If the line, customer details or address is missing, this quietly does nothing instead
        // of failing.
        val line = line(appStateProvider.appState.currentProduct()) ?: return
        val details = appStateProvider.appState.currentProduct().customer?.details ?: return
        val address = appStateProvider.appState.currentProduct().customer?.address ?: return

        updateShippingAddress(
            line = line,
            firstName = details.firstName,
            lastName = details.lastName,
            street = address.street,
            houseNumber = address.houseNumber,
            postalCode = address.postalCode,
            city = address.city,
            useCase = "",
        )
    }

    override suspend fun fetchInvoices(): List<InvoiceItem> {
        val customerProduct = selectedCustomerProduct(appStateProvider.appState) ?: throw ReadableException()

        // Mobile and fixed-network products need different queries and mappers for their invoices.
        return if (customerProduct.product.policy.isMobile) {
            val data = networkHandler.fetchFromNetwork(MobileInvoicesQuery(customerProductId = customerProduct.id))
            apiModelMapper.mapMobileInvoiceItems(data.mobileCustomerProduct)
        } else {
            val data = networkHandler.fetchFromNetwork(FNETInvoicesQuery(customerProductId = customerProduct.id))
            apiModelMapper.mapFnetInvoiceItems(data.customerProduct)
        }
    }

    override suspend fun validateICCID(iccid: String) {
        // The ICCID is checked against the product service used for adding a line; an invalid one
        // surfaces as IccIdUnavailable.
        fetchLineProductServiceForAddingLine().id.let { productServiceId ->
            val validationData = networkHandler.fetchFromNetwork(IsValidICCIDQuery(iccid, productServiceId))

            if (!validationData.iccidIsValid) {
                throw IccIdUnavailable()
            }
        }
    }

    suspend fun fetchActivationFeeProductService(product: Product): FeeProductService? {
        // A policy without an activation fee service yields null rather than an error.
        val feeProductServiceId = product.policy.activationFeeProductServiceId ?: return null
        // Unlike the other requests here, this one may be answered from the cache.
        val result = networkHandler.fetchFromCacheOrNetwork(FeeProductServiceQuery(feeProductServiceId))
        val fragment = result.productService.productServiceFragment
        return FeeProductService(
            id = FeeProductService.Id.create(fragment.productId),
            label = fragment.label,
            voucherPrice = Price(fragment.price),
        )
    }

    override suspend fun updateICCID(iccid: String) {
        val line = line(appStateProvider.appState.currentProduct())
            ?: throw ReadableException()

        networkHandler.performMutation(UpdateICCIDMutation(lineId = line.id, iccid = iccid))
        // The event is tracked only after the mutation call returns.
        tracker.trackEvent(Event.simActivated)
    }

    companion object
}
