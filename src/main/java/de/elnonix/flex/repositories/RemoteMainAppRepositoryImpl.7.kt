package de.elnonix.flex.repositories

import com.apollographql.apollo3.api.Optional
import de.elnonix.flex.graphql.FlexActivateSIMMutation
import de.elnonix.flex.graphql.StartLineActivationMutation
import de.elnonix.flex.graphql.ValidateAddressQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.InvalidAddress
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.PickedTariff
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.currentProduct
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.ProductPolicy
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.Voucher
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.models.customer.product_services.TariffProductService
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
    private val retryLimit: Int,
    private val baseUrl: String
) : RemoteMainAppRepository {

    /**
     * The funk product activates the line directly and returns early, so isSimActivationStarted is
     * never set on that path.
     */
    override suspend fun activateSim() {
        if (appStateProvider.appState.currentProduct == Product.funkProduct) {
            val activeLine = appStateProvider.appState.customerState.line ?: throw ReadableException()
            networkHandler.performMutation(
                FlexActivateSIMMutation(
                    activeLine.id
                )
            )

            tracker.trackEvent(Event.simActivated)
            return
        }

        val product = appStateProvider.appState.customerState.currentCustomerProduct ?: throw ReadableException()
        // Only the first voucher refund is sent. With none, Optional.Present(null) passes an
        // explicit null rather than omitting the argument.
        val refund = appStateProvider.appState.customerState.voucherRefunds.firstOrNull()

        networkHandler.performMutation(
            StartLineActivationMutation(
                product.id,
                Optional.Present(refund?.id)
            )
        )

        // The flag is set only after the mutation returns. If the mutation throws, local state is
        // left unchanged.
        appStateProvider.mutateLocalState { it.copy(isSimActivationStarted = true) }
        tracker.trackEvent(Event.simActivated)
    }

    override suspend fun signUp(customerId: String, email: String, password: String) =
        authenticationService.signUpUser(customerId, email, password)

    /**
     * Falls back to createLine() when the customer state holds no line yet.
     */
    override suspend fun getActiveLine(): Line = appStateProvider.appState.customerState.line ?: createLine()

    suspend fun updateVoucher(voucher: Voucher) {
        appStateProvider.appState.customerState.currentCustomerProduct?.let { customerProduct ->
            // Only a SIM line gets the voucher's SIM card activated and assigned
            getActiveLine().takeIf { it.type == LineType.simType }?.also { line ->
                if (voucher.isUsableFor(customerProduct.product)) {
                    val iccid = voucher.iccid?.let { Iccid.of(it).value }
                    iccid?.let { activateSimCard(iccid) }
                    // The SIM is assigned even when the voucher has no ICCID, in which case null
                    // is passed.
                    assignSimToLine(line, iccid)
                }
            }
        }.also {
            // This runs even when there is no current customer product, because also() sees the
            // null result of let.
            appStateProvider.mutateLocalState { it.copy(voucher = voucher) }
        }
    }

    override suspend fun fetchPuk(): String? = fetchPinPuk().puk

    @Deprecated("")
    suspend fun validateCustomerAddress(postcode: String, city: String, street: String, housenumber: String) {
        val query = ValidateAddressQuery(postcode, city, street, housenumber)

        // The result may come from the cache, so a repeated check need not reach the network.
        networkHandler.fetchFromCacheOrNetwork(query).run {
            if (!addressCheck.result.isValid) throw InvalidAddress()
        }
    }

    override suspend fun addTariff(tariff: TariffProductService) {
        val tariffModel = PickedTariff(tariff.productId, tariff.id, promoCode = null)

        // Without a customer product, the tariff is parked as pickedTariff for
        // addSelectedTariffIfNeeded to submit later.
        if (appStateProvider.appState.customerState.currentCustomerProduct == null) {
            appStateProvider.mutateLocalState { it.copy(pickedTariff = tariffModel) }
        } else {
            addTariff(tariffModel)
        }

        // selectedTariff is updated on both branches.
        appStateProvider.mutateLocalState { it.copy(selectedTariff = tariff) }
    }

    suspend fun verifyAndSaveVoucher(voucher: Voucher) {
        // Verification runs first, so an exception from it leaves the stored voucher untouched.
        verifyVoucher(voucher)
        updateVoucher(voucher)
    }

    override suspend fun addSelectedTariffIfNeeded() {
        if (appStateProvider.appState.currentProduct.policy.tariffSelectionStyle != ProductPolicy.TariffSelectionStyle.SIGNUP) return

        // pickedTariff is not cleared here, so each call submits it again.
        appStateProvider.appState.localState.pickedTariff?.let { tariff ->
            addTariff(tariff)
        }
    }

}
