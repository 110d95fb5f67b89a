package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddAppointmentMutation
import de.elnonix.flex.graphql.AddHardwareMutation
import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.FNETSimPukQuery
import de.elnonix.flex.graphql.LineProductServicesQuery
import de.elnonix.flex.graphql.MobileSIMPukQuery
import de.elnonix.flex.graphql.ProductServiceQuery
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.customer_product_services.Hardware
import de.elnonix.flex.models.customer.customer_product_services.InstallationTimeSlot
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.toLineState
import de.elnonix.flex.models.customer.product_services.AppointmentProductService
import de.elnonix.flex.models.customer.product_services.HardwareProductService
import de.elnonix.flex.models.customer.product_services.LineProductService
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.onboarding.PinPuk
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
    private val baseUrl: String
) : RemoteMainAppRepository {

    private suspend fun createHardware(hardwareProductService: HardwareProductService): Hardware {
        // Without a selected customer product this fails before any network call.
        val customerProductReference = appStateProvider.appState.selectedCustomerProduct() ?: throw ReadableException()

        val response =
            networkHandler.performMutation(de.elnonix.flex.graphql.AddHardwareMutation(customerProductId = customerProductReference.id, productId = hardwareProductService.id))

        // A missing fragment and a fragment that cannot be mapped both raise ReadableException
        // after the mutation has already run, and the refresh below is then skipped.
        val hardwareFragment = response.hardwareAddToCustomerProduct.hardwareFragment ?: throw ReadableException()
        val hardware = hardwareFragment.toHardware() ?: throw ReadableException()

        // This runs only after the mutation and mapping succeeded.
        refreshCustomerProduct(customerProductReference)

        return hardware
    }

    private suspend fun getOrCreateHardware(hardwareProductService: HardwareProductService): Hardware {
        // Reuse hardware of this product service that has not been ordered yet or whose payment failed.
        val hardware = appStateProvider.appState.customerProductServices.hardware.find { existingHardware ->
            existingHardware.productServiceID == hardwareProductService.id && (existingHardware.hasBeenOrdered.not() || existingHardware.isPaymentSuccessful == false)
        }

        // A new hardware entry is created only when no reusable one exists, which avoids adding
        // duplicates for the same product service.
        return hardware ?: createHardware(hardwareProductService)
    }

    private suspend fun createLine(): Line {
        val lineProductService = fetchLineProductServiceForAddingLine()
        val customerProduct = getCustomerProduct()
        val customerProductReference = customerProduct

        val response =
            networkHandler.performMutation(AddLineMutation(customerProductId = customerProductReference.id, productId = lineProductService.id))

        val lineFragment = response.lineAddToCustomerProduct.lineFragment
        // Fields the mutation result does not carry stay null. Activation is null unless the line
        // fragment is a SIM service.
        val line = Line(
            Line.Id(lineFragment.id),
            lineFragment.state.toLineState(),
            LineType(lineFragment.type),
            null,
            lineFragment.onSIMCustomerProductService?.isActivated,
            CustomDateTime.parse(lineFragment.createdAt),
            null,
            null,
            null,
            null
        )

        refreshCustomerProduct(customerProduct)

        return line
    }

    private suspend fun createTechnicianAppointment(customerProduct: CustomerProduct, productService: AppointmentProductService, date: String, timeSlot: InstallationTimeSlot) {
        networkHandler.performMutation(
            AddAppointmentMutation(
                customerProductId = customerProduct.id,
                productServiceId = productService.id,
                date = date,
                timeSlot = when (timeSlot) {
                    // The when is exhaustive, so a new InstallationTimeSlot value will not compile
                    // until it is mapped here.
                    InstallationTimeSlot.MORNING -> AppointmentTimeSlot.FORENOON
                    InstallationTimeSlot.AFTERNOON -> AppointmentTimeSlot.AFTERNOON
                    InstallationTimeSlot.WHENEVER -> AppointmentTimeSlot.WHENEVER
                }
            )
        )

        // The refresh runs only when the mutation call returns without throwing.
        refreshCustomerProduct(customerProduct)
    }

    private suspend fun fetchLineProductServiceForAddingLine(): LineProductService {
        val response = networkHandler.fetchFromCacheOrNetwork(LineProductServicesQuery(productId = getCurrentProduct().id))
        // Only the first line product service is used, and an empty list raises ReadableException.
        val productServiceFragment = response.lineProductServices.firstOrNull()?.productServiceFragment ?: throw ReadableException()
        return LineProductService(LineProductService.Id(productServiceFragment.productId), productServiceFragment.label)
    }

    private suspend fun fetchPinPuk(): PinPuk {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct() ?: throw ReadableException()
        // The mobile and non-mobile products need different PUK queries. Both use fetchFromNetwork
        // rather than the cache-or-network lookup used elsewhere here.
        return if (customerProduct.product.productType.isMobile) {
            val response = networkHandler.fetchFromNetwork(query = MobileSIMPukQuery(customerProductId = customerProduct.id))
            apiModelMapper.mapMobilePinPuk(response.mobileCustomerProduct)
        } else {
            val response = networkHandler.fetchFromNetwork(query = FNETSimPukQuery(customerProductId = customerProduct.id))
            apiModelMapper.mapFnetPinPuk(response.customerProduct)
        }
    }

    private suspend fun fetchRouterProductService(id: String): HardwareProductService {
        val response = networkHandler.fetchFromCacheOrNetwork(ProductServiceQuery(id = id))
        val productServiceFragment = response.productService.productServiceFragment
        // If marketingInfo is null the first elvis throws, so the later marketingInfo accesses
        // only run when it is present. Any missing marketing field fails the whole lookup.
        return HardwareProductService(
            id = HardwareProductService.Id(productServiceFragment.productId),
            name = productServiceFragment.label,
            price = Price(productServiceFragment.price),
            marketingName = productServiceFragment.marketingInfo?.name ?: throw ReadableException(),
            dataSheetURL = productServiceFragment.marketingInfo.productDataSheetURL ?: throw ReadableException(),
            productInformationSheetURL = productServiceFragment.marketingInfo.productInformationSheetURL ?: throw ReadableException(),
        )
    }
}
