package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddPoolNumberMutation
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CreateFNETCustomerProductMutation
import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation
import de.elnonix.flex.graphql.CreateVoucherRefundMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.OrderVoucherRefundMutation
import de.elnonix.flex.graphql.VerifyIdentifictionQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.InvalidIdentification
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.PickedTariff
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.CustomerProductReference
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.Voucher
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
    private val retryLimit: Int,
    private val baseUrl: String
) : RemoteMainAppRepository {

    // ------------------------------
    // Products
    // ------------------------------

    private suspend fun addPoolMobileNumber(identifiable: CustomerProductIdentifiable): MobileNumber.Id {
        return networkHandler.performMutation(AddPoolNumberMutation(id = identifiable.id))
            .mobileNumberAddToCustomerProduct.let { it.id }
            .also {
                // The cache is reset only after the mutation succeeds, so a failed call leaves
                // cached data untouched.
                resetCache()
            }.let { rawId ->
                MobileNumber.Id(rawId)
            }
    }

    private suspend fun addTariff(pickedTariff: PickedTariff) {
        val customerProduct = getCustomerProduct(pickedTariff.product)

        networkHandler.performMutation(
            AddTariffMutation(
                customerProductId = customerProduct.id,
                tariffId = pickedTariff.tariffId
            )
        )

        // The product is refreshed after the tariff is added so it reflects the new tariff before
        // local state is updated.
        refreshCustomerProduct(customerProduct)

        appStateProvider.mutateLocalState(AddTariffStateUpdate)
    }

    // ------------------------------
    // Customer
    // ------------------------------

    private suspend fun verifyIdentification(documentNumber: String, documentTypeId: String) {
        // The query takes the type id first and the number second, the reverse of this method's
        // parameters.
        val verificationQuery = VerifyIdentifictionQuery(documentTypeId, documentNumber)
        val result = networkHandler.performQuery(verificationQuery)
        // A false result becomes InvalidIdentification; a normal return means the document was
        // accepted.
        if (!result.identificationDocumentVerify) throw InvalidIdentification()
    }

    private suspend fun addVoucherRefund(
        customerProduct: CustomerProductReference,
        activationFeeId: String,
        voucher: Voucher,
        useCase: String
    ) {
        val createRefundMutation = CreateVoucherRefundMutation(
            voucher_type = voucher.voucherType,
            voucher_code = voucher.voucherCode,
            customer_products = customerProduct.productID,
            customer_product = customerProduct.id,
            order_id = activationFeeId,
            use_case = useCase

        )
        // The refund must exist first because ordering needs its id. If ordering fails, the
        // created refund stays on the server and local state is not updated.
        val result = networkHandler.performMutation(createRefundMutation).createVoucherRefund
        // Order the refund that was just created
        networkHandler.performMutation(
            OrderVoucherRefundMutation(
                refundId = result.id
            )
        )
        // Local state is updated only after both refund mutations succeed.
        appStateProvider.mutateLocalState(AddVoucherRefundStateUpdate)
        refreshCustomerProduct(customerProduct)
    }

    // ------------------------------
    // Create product
    // ------------------------------

    private suspend fun createCustomerId(): Customer.Id {
        return Customer.Id(networkHandler.performMutation(CreateCustomerMutation()).customerCreate.id)
    }

    private suspend fun createCustomerProduct(product: Product): CustomerProductIdentifiable {
        // Captured before the new product is created and local state changes, so this still refers
        // to the earlier product that was left unfinished.
        val unfinishedOrder = appStateProvider.appState.customerState.currentCustomerProduct?.takeIf {
            it.state.isUnfinished()
        }

        // The policy picks the mobile or FNET mutation, and both results are wrapped together with
        // the requested product.
        val result: CustomerProductIdentifiable = if (product.policy.isMobile()) {
            CreateMobileProductReference(
                networkHandler.performMutation(CreateMobileCustomerProductMutation(productId = product.productId)),
                product
            )
        } else {
            CreateFnetProductReference(
                networkHandler.performMutation(CreateFNETCustomerProductMutation(productId = product.productId)),
                product
            )
        }

        refreshCustomerProduct(customerProduct = result)

        // Reload the customer after the product was created
        networkHandler.refreshQuery(CustomerQuery())

        appStateProvider.mutateLocalState(CreateCustomerProductStateUpdate(customerProduct = result))

        // The unfinished product is removed only after the new one is created, refreshed and
        // stored; if any earlier step throws, it is kept.
        unfinishedOrder?.let {
            removeCustomerProduct(customerProduct = unfinishedOrder)
        }

        return result
    }

}
