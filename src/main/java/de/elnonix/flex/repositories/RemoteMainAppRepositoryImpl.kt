/*
 * Implements the remote repository on top of a GraphQL client: each operation reads the current
 * selection from AppStateProvider's app state, sends a mutation through NetworkHandler.perform or
 * a query through fetchFromNetwork or fetchFromCacheOrNetwork, and maps response fragments into
 * domain models, either inline or through APIModelMapper. Many write paths end in
 * refreshCustomerProduct, which runs a light onboarding query or a fuller dashboard query
 * depending on whether a line has been ordered, and then reads app state again rather than the
 * query result. Calls depend on order: a customer product has to exist before tariffs, lines,
 * hardware or numbers are attached, and getCustomerProduct creates one on demand. Sign-in, the
 * lock screen, tracking and router SIM PIN storage are handed to the injected collaborators.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddMNPImportMutation
import de.elnonix.flex.graphql.FNETCustomerProductChangeLineBarringMutation
import de.elnonix.flex.graphql.MobileCustomerProductChangeLineBarringMutation
import de.elnonix.flex.graphql.UpdateHardwareDeliveryAddressMutation
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.UpdateMNPImportMutation
import de.elnonix.flex.graphql.UpdatePoolNumberMutation
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation
import de.elnonix.flex.graphql.type.DeliveryAddressInput
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.product
import de.elnonix.flex.models.customer.CustomerProductReference
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.customer.customer_product_services.Hardware
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.selectedCustomerProduct
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.flex.graphql.AddPoolNumberMutation
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CreateFNETCustomerProductMutation
import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation
import de.elnonix.flex.graphql.CreateVoucherRefundMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.OrderVoucherRefundMutation
import de.elnonix.flex.graphql.VerifyIdentifictionQuery
import de.elnonix.flex.models.InvalidIdentification
import de.elnonix.flex.models.app.PickedTariff
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.Voucher
import de.elnonix.flex.graphql.AddAppointmentMutation
import de.elnonix.flex.graphql.AddHardwareMutation
import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.FNETSimPukQuery
import de.elnonix.flex.graphql.LineProductServicesQuery
import de.elnonix.flex.graphql.MobileSIMPukQuery
import de.elnonix.flex.graphql.ProductServiceQuery
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.customer_product_services.InstallationTimeSlot
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.toLineState
import de.elnonix.flex.models.customer.product_services.AppointmentProductService
import de.elnonix.flex.models.customer.product_services.HardwareProductService
import de.elnonix.flex.models.customer.product_services.LineProductService
import de.elnonix.flex.models.onboarding.PinPuk
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery
import de.elnonix.flex.graphql.FNETCustomerProductQuery
import de.elnonix.flex.graphql.FeeCustomerProductServicesQuery
import de.elnonix.flex.graphql.MobileCustomerProductQuery
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.models.customer.hasLineBeenOrdered
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.models.customer.isLineActive
import de.elnonix.flex.models.customer.isLineInDelivery
import de.elnonix.flex.models.customer.customer_product_services.Delivery
import de.elnonix.flex.models.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.toTariffProductService
import kotlinx.coroutines.delay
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
import de.elnonix.flex.models.toMnpProvider
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.customer.isPUKAvailable
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import com.apollographql.apollo3.api.Optional
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation
import de.elnonix.flex.graphql.UpdateDSLLineOrderDataMutation
import de.elnonix.flex.graphql.type.DSLLineAddressInput
import de.elnonix.flex.graphql.type.DSLLineContactInput
import de.elnonix.flex.graphql.type.DSLLineInstallationInformationInput
import de.elnonix.flex.graphql.type.DSLLineOrderDataInput
import de.elnonix.flex.graphql.type.DSLLinePortingInformationInput
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.encodeTAELocation
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.models.customer.customer_product_services.DSLOrderData
import de.elnonix.flex.models.customer.customer_product_services.Iban
import de.elnonix.flex.models.customer.product_services.PaymentMethodProductService
import de.elnonix.flex.graphql.FlexActivateSIMMutation
import de.elnonix.flex.graphql.StartLineActivationMutation
import de.elnonix.flex.graphql.ValidateAddressQuery
import de.elnonix.flex.models.InvalidAddress
import de.elnonix.flex.models.customer.ProductPolicy
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.tracking.Event
import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.flex.graphql.AvailableNumbersQuery
import de.elnonix.flex.graphql.InfoContentQuery
import de.elnonix.flex.graphql.OrderFNETCustomerProductMutation
import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.OrderMobileCustomerProductMutation
import de.elnonix.flex.graphql.VerifyVoucherQuery
import de.elnonix.flex.models.VoucherConsumed
import de.elnonix.flex.models.VoucherExpired
import de.elnonix.flex.models.VoucherInvalid
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.selectedPhoneNumber
import de.elnonix.flex.models.voucherForCurrentProduct
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.FNETInvoicesQuery
import de.elnonix.flex.graphql.IsValidICCIDQuery
import de.elnonix.flex.graphql.MobileInvoicesQuery
import de.elnonix.flex.graphql.UpdateICCIDMutation
import de.elnonix.flex.graphql.type.EECCContextType
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.IccIdUnavailable
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.voucherForCurrentProduct
import de.elnonix.flex.models.customer.orderedRefunds
import de.elnonix.flex.models.customer.product_services.FeeProductService
import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery
import de.elnonix.flex.graphql.DailyBillsQuery
import de.elnonix.flex.graphql.FreeICCIDQuery
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.UpdateDeliveryAddressMutation
import de.elnonix.flex.graphql.fragment.BillItemFragment
import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.customer.customer_product_services.DSLProvider
import de.elnonix.flex.models.deliveryProviderForAutomaticSelection
import de.elnonix.flex.graphql.FNETInvoiceQuery
import de.elnonix.flex.graphql.HardwareAvailabilityQuery
import de.elnonix.flex.graphql.MobileInvoiceQuery
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery
import de.elnonix.flex.graphql.ReserveMobileNumberMutation
import de.elnonix.flex.graphql.TeaserContentQuery
import de.elnonix.flex.graphql.UpdateContactEmailMutation
import de.elnonix.flex.graphql.VerifyTANMutation
import de.elnonix.flex.graphql.type.HardwareAvailability
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.graphql.AddPayPalMutation
import de.elnonix.flex.graphql.OrderMNPImportMutation
import de.elnonix.flex.graphql.OrderPoolNumberMutation
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.customer.mnpImport
import de.elnonix.flex.models.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.PaypalApprovalChallenge
import de.elnonix.flex.views.extensions.appendAuthToken
import de.elnonix.flex.graphql.FAQQuery
import de.elnonix.flex.graphql.OrderHardwareMutation
import de.elnonix.flex.graphql.RemoveCustomerProductMutation
import de.elnonix.flex.graphql.TerminateFNETCustomerProductMutation
import de.elnonix.flex.graphql.TerminateMobileCustomerProductMutation
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.models.FAQCategory
import java.io.File

/**
 * Concrete [RemoteMainAppRepository] that performs GraphQL network operations via
 * [NetworkHandler] and delegates state mutations to [AppStateProvider].
 * The helpers here report missing app state or empty responses as ReadableException.
 */
@Suppress("TooManyFunctions", "LargeClass")
class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
) : RemoteMainAppRepository {
    /**
     * Number of polls in pollForAvailableTariffs, also returned by the version property. With the
     * 2000 ms interval used by fetchAvailableTariffs, a request that never finishes waits 6 delays
     * (one before the loop and one after each of the 5 polls), about 12 s plus request time,
     * before ReadableException is thrown.
     */
    private val retryLimit = 5
    private val defaultCountryCode = "DE"
    // German postal codes have five digits.
    private val postalCodeLength = 5

    /**
     * Builds the delivery address from the customer's name in details and the stored customer
     * address. It throws ReadableException when the customer, their details or their address is
     * missing, and again when the response carries no hardware fragment. The server's copy of the
     * hardware is returned, so its delivery possibilities match the new address.
     */
    private suspend fun updateHardwareDeliveryAddress(hardware: Hardware): Hardware {
        val customerDetails = appStateProvider.appState.customerState.customer?.details ?: throw ReadableException()
        val customerAddress = appStateProvider.appState.customerState.customer?.address ?: throw ReadableException()

        // The mutation result is converted with the private toHardware extension further down,
        // which fills delivery state, tracking and possible providers.
        val update = networkHandler.perform(
            UpdateHardwareDeliveryAddressMutation(
                hardware.id.value,
                DeliveryAddressInput(
                    customerDetails.firstName,
                    customerDetails.lastName,
                    customerAddress.street,
                    customerAddress.houseNumber,
                    customerAddress.postalCode,
                    customerAddress.city,
                    customerAddress.countryCode,
                )
            )
        ).hardwareDeliveryAddressUpdate
            .hardwareFragment
            ?.toHardware()
            ?: throw ReadableException()

        return update
    }

    /**
     * Compares provider ids only. When they match, the given hardware is returned as it is and no
     * request is sent. Otherwise the server's updated hardware is returned, and a response without
     * a hardware fragment throws ReadableException.
     */
    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware, deliveryProvider: DeliveryProvider): Hardware {
        // if current delivery provider already has same id that we want to change, we don't need to do anything.
        if (hardware.delivery.providerId == deliveryProvider.id) {
            return hardware
        }

        val mutation = UpdateHardwareDeliveryProviderMutation(hardwareID = hardware.id.value, provider = deliveryProvider.id.value)
        val update = networkHandler.perform(mutation).hardwareDeliveryProviderUpdate.hardwareFragment?.toHardware()
            ?: throw ReadableException()
        return update
    }

    /**
     * Runs two requests in a fixed order so that the provider choice is based on possibilities
     * computed for the new address. For example, if the updated hardware offers providers [A, B],
     * A is chosen, and if A is already set, the second overload returns without a request. No
     * address or an empty possibilities list throws ReadableException.
     */
    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware): Hardware {
        var currentHardware = hardware
        // The delivery address is updated first, then the first offered delivery provider is selected.
        currentHardware = updateHardwareDeliveryAddress(currentHardware)
        return updateHardwareDeliveryProvider(currentHardware, currentHardware.delivery.address?.deliveryPossibilities?.firstOrNull() ?: throw ReadableException())
    }

    /**
     * The mutation takes the document type id first and the number second, the reverse of this
     * method's parameters. The response is ignored. verifyIdentification calls this only after
     * checkIdentificationDocument has passed.
     */
    private suspend fun updateIdentificationDocument(
        documentNumber: String,
        documentTypeId: String,
    ) {
        networkHandler.perform(
            UpdateIdentifictionnMutation(
                documentTypeId,
                documentNumber,
            )
        )
    }

    /**
     * Needs a selected customer product, otherwise ReadableException. The product policy picks the
     * mobile or the fixed-net barring mutation. confirmPhoneNumber calls this with false and
     * clearPendingOrders with true.
     */
    private suspend fun setLineBarring(isEnabled: Boolean) {
        val customerProductReference = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()

        when (customerProductReference.product.policy.isMobile) {
            true ->
                networkHandler.perform(
                    MobileCustomerProductChangeLineBarringMutation(
                        customerProductID = customerProductReference.id.value,
                        isEnabled = isEnabled
                    )
                )
            false ->
                networkHandler.perform(
                    FNETCustomerProductChangeLineBarringMutation(
                        customerProductID = customerProductReference.id.value,
                        isEnabled = isEnabled
                    )
                )
        }
    }

    /**
     * Sends the number as normalized digits together with the verification flag.
     * checkAuthentication provides the import id, either existing or newly added.
     */
    private suspend fun updateMnpImport(
        importId: String,
        phoneNumber: PhoneNumber,
        mnpPhoneNumberVerified: Boolean
    ) {
        networkHandler.perform(
            UpdateMNPImportMutation(
                importID = importId,
                mobileNumber = phoneNumber.normalizedDigits,
                isVerified = mnpPhoneNumberVerified
            )
        )
    }

    /**
     * Puts the picked phone number on the pool number entry with the given id, as normalized
     * digits. syncAccount calls this after getOrAddMobileNumber.
     */
    private suspend fun updatePoolNumber(
        phoneNumber: PhoneNumber,
        phoneNumberId: String
    ) {
        networkHandler.perform(
            UpdatePoolNumberMutation(
                phoneNumber = phoneNumber.normalizedDigits,
                poolNumberID = phoneNumberId,
            )
        )
    }

    /**
     * The check reads the policy of appState.product, not of the line's own product. For fixed-net
     * products it sets whether the SIM with the line's id is shipped.
     */
    private suspend fun updateSimShouldBeDelivered(line: Line, shouldBeDelivered: Boolean) {
        if (appStateProvider.appState.product.policy.isMobile) {
            // Mobile products are skipped
            return
        }
        networkHandler.perform(
            UpdateSIMShouldBeDeliveredMutation(
                simID = line.id.value,
                shouldBeDelivered = shouldBeDelivered
            )
        )
    }

    /**
     * Only mobile customer products can get a number import; any other product throws
     * ReadableException before a request is sent. The customer product is refreshed before the new
     * import id is returned, so a later mnpImport() lookup can find it.
     */
    private suspend fun addMNPImport(reference: CustomerProductReference): MobileNumber.Id {
        if (!reference.product.policy.isMobile) throw ReadableException()
        val txnId = networkHandler.perform(AddMNPImportMutation(reference.id.value)).mnpImportAddToCustomerProduct.id
        refreshCustomerProduct(reference)
        return MobileNumber.Id(txnId)
    }

    // ------------------------------
    // Products
    // ------------------------------

    private suspend fun addPoolMobileNumber(identifiable: CustomerProductIdentifiable): MobileNumber.Id {
        // resetCache refreshes the currently selected customer product, which is not necessarily
        // the identifiable passed in here. The raw id from the response is wrapped as
        // MobileNumber.Id.
        return networkHandler.perform(AddPoolNumberMutation(customerProductID = identifiable.id.value))
            .mobileNumberAddToCustomerProduct.let { it.id }
            .also {
                resetCache()
            }.let { rawId ->
                MobileNumber.Id(rawId)
            }
    }

    /**
     * getCustomerProduct(product) reuses the selected customer product only when it belongs to the
     * tariff's product, and creates a new one otherwise. The local state mutator runs last, after
     * the server accepted the tariff and the customer product was refreshed. If the mutation
     * throws, local state is left untouched.
     */
    private suspend fun addTariff(pickedTariff: PickedTariff) {
        val customerProduct = getCustomerProduct(pickedTariff.product)

        networkHandler.perform(
            AddTariffMutation(
                customerProductID = customerProduct.id.value,
                tariffID = pickedTariff.tariffId.value
            )
        )

        refreshCustomerProduct(customerProduct)

        appStateProvider.mutateLocalState(AddTariffStateMutator(pickedTariff))
    }

    // ------------------------------
    // Customer
    // ------------------------------

    private suspend fun checkIdentificationDocument(documentNumber: String, documentTypeId: String) {
        // Always queries the network. A false verification result raises InvalidIdentification
        // instead of returning a value.
        val verificationQuery = VerifyIdentifictionQuery(documentTypeId, documentNumber)
        val result = networkHandler.fetchFromNetwork(verificationQuery)
        if (!result.identificationDocumentVerify) throw InvalidIdentification()
    }

    private suspend fun addVoucherRefund(
        customerProduct: CustomerProductReference,
        activationFeeId: String,
        voucher: Voucher,
        useCase: String
    ) {
        // The refund is built from the voucher's type, code and use case, linked to the product,
        // the customer product and the activation fee customer product service found by the
        // caller.
        val createRefundMutation = CreateVoucherRefundMutation(
            voucherType = voucher.type.value,
            voucherCode = voucher.value,
            productID = customerProduct.productID.value,
            customerProductID = customerProduct.id.value,
            feeID = activationFeeId,
            useCase = useCase

        )
        // Creating and ordering are two separate mutations, and the order needs the id returned by
        // the create step. If the order step throws, the local mutator and the refresh below do
        // not run.
        val result = networkHandler.perform(createRefundMutation).createVoucherRefund
        // Order the refund that was just created
        networkHandler.perform(
            OrderVoucherRefundMutation(
                refundId = result.id
            )
        )
        // The local state is recorded before the refresh, so the refresh happens after the refund
        // is in both places.
        appStateProvider.mutateLocalState(AddVoucherRefundStateMutator)
        refreshCustomerProduct(customerProduct)
    }

    // ------------------------------
    // Create product
    // ------------------------------

    private suspend fun createCustomerId(): Customer.Id {
        // Creates a customer on the server and wraps the returned id. getCustomerId calls this
        // only when neither the customer state nor local state has an id.
        return Customer.Id(networkHandler.perform(CreateCustomerMutation()).customerCreate.id)
    }

    /**
     * The unfinished order is captured before the new product is created, so it refers to the
     * earlier customer product. It is removed only after the new one is refreshed, the customer is
     * reloaded and local state records the new product. Removal goes through remove, which in turn
     * reloads the customer and refreshes the selected product once more.
     */
    private suspend fun createCustomerProduct(product: Product): CustomerProductIdentifiable {
        val unfinishedOrder = appStateProvider.appState.customerState.customerProduct?.takeIf {
            it.state.isUnfinished
        }

        // The product policy picks the mobile or fixed-net create mutation, and the response is
        // wrapped together with the product so it can act as a CustomerProductIdentifiable.
        val result: CustomerProductIdentifiable = if (product.policy.isMobile) {
            CreateMobileCustomerProductReference(
                networkHandler.perform(CreateMobileCustomerProductMutation(productID = product.id.value)),
                product
            )
        } else {
            CreateFNETCustomerProductReference(
                networkHandler.perform(CreateFNETCustomerProductMutation(productID = product.id.value)),
                product
            )
        }

        refreshCustomerProduct(identifiable = result)

        // Reload the customer after the product was created
        networkHandler.fetchFromNetwork(CustomerQuery())

        appStateProvider.mutateLocalState(CreateCustomerProductStateMutator(result))

        unfinishedOrder?.let {
            remove(customerProduct = unfinishedOrder)
        }

        return result
    }

    /**
     * Needs a selected customer product, otherwise ReadableException. Throws as well when the
     * response has no hardware fragment. The customer product is refreshed before the new hardware
     * is returned.
     */
    private suspend fun createHardware(hardwareProductService: HardwareProductService): Hardware {
        val customerProductReference = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()

        val response =
            networkHandler.perform(de.elnonix.flex.graphql.AddHardwareMutation(customerProductID = customerProductReference.id.value, productServiceID = hardwareProductService.id.value))

        val hardwareFragment = response.hardwareAddToCustomerProduct.hardwareFragment ?: throw ReadableException()
        val hardware = hardwareFragment.toHardware() ?: throw ReadableException()

        refreshCustomerProduct(customerProductReference)

        return hardware
    }

    /**
     * Example: hardware with the same product service id that was ordered but has
     * isPaymentSuccessful == false is reused. Ordered hardware with a null payment result is not
     * reused, so a new one is created.
     */
    private suspend fun getOrCreateHardware(hardwareProductService: HardwareProductService): Hardware {
        // Reuse hardware of this product service that has not been ordered yet or whose payment failed.
        val hardware = appStateProvider.appState.customerState.hardware.find { existingHardware ->
            existingHardware.productServiceID == hardwareProductService.id && (existingHardware.hasBeenOrdered.not() || existingHardware.isPaymentSuccessful == false)
        }

        return hardware ?: createHardware(hardwareProductService)
    }

    /**
     * The line product service comes from the current product's first line product service, and
     * getCustomerProduct may create a customer product first. The returned Line is built locally
     * from the mutation fragment, with the fields the fragment lacks left null. It is not read
     * back from the refreshed state.
     */
    private suspend fun createLine(): Line {
        val lineProductService = fetchLineProductServiceForAddingLine()
        val customerProduct = getCustomerProduct()
        val customerProductReference = customerProduct

        val response =
            networkHandler.perform(AddLineMutation(customerProductID = customerProductReference.id.value, lineProductServiceID = lineProductService.id.value))

        val lineFragment = response.lineAddToCustomerProduct.lineFragment
        val line = Line(
            Line.Id(lineFragment.id),
            lineFragment.state.toLineState(),
            LineType(lineFragment.__typename),
            null,
            lineFragment.onSIMCustomerProductService?.shouldBeDelivered,
            CustomDateTime.parse(lineFragment.booked),
            null,
            null,
            null,
            null
        )

        refreshCustomerProduct(customerProduct)

        return line
    }

    /**
     * The app's MORNING slot is sent as the API's FORENOON; the other two slots map by name. The
     * customer product is refreshed afterwards.
     */
    private suspend fun createTechnicianAppointment(customerProduct: CustomerProduct, productService: AppointmentProductService, date: String, timeSlot: InstallationTimeSlot) {
        networkHandler.perform(
            AddAppointmentMutation(
                customerProductID = customerProduct.id.value,
                productServiceID = productService.id.value,
                date = date,
                timeSlot = when (timeSlot) {
                    InstallationTimeSlot.MORNING -> AppointmentTimeSlot.FORENOON
                    InstallationTimeSlot.AFTERNOON -> AppointmentTimeSlot.AFTERNOON
                    InstallationTimeSlot.WHENEVER -> AppointmentTimeSlot.WHENEVER
                }
            )
        )

        refreshCustomerProduct(customerProduct)
    }

    /**
     * Uses the current product from app state and may be answered from cache. Only the first line
     * product service is used, and an empty list throws ReadableException. createLine,
     * searchPhoneNumbers, activateSimCard and getIccid depend on it.
     */
    private suspend fun fetchLineProductServiceForAddingLine(): LineProductService {
        val response = networkHandler.fetchFromCacheOrNetwork(LineProductServicesQuery(productID = appStateProvider.appState.product.id.value))
        val productServiceFragment = response.lineProductServices.firstOrNull()?.productServiceFragment ?: throw ReadableException()
        return LineProductService(LineProductService.Id(productServiceFragment.id), productServiceFragment.label)
    }

    /**
     * Needs a selected customer product. Always asks the network, and the product policy picks
     * both the query and the mapper that turns the response into a PinPuk.
     */
    private suspend fun fetchPinPuk(): PinPuk {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()
        return if (customerProduct.product.policy.isMobile) {
            val response = networkHandler.fetchFromNetwork(query = MobileSIMPukQuery(customerProductID = customerProduct.id.value))
            apiModelMapper.mapMobilePinPuk(response.mobileCustomerProduct)
        } else {
            val response = networkHandler.fetchFromNetwork(query = FNETSimPukQuery(customerProductID = customerProduct.id.value))
            apiModelMapper.mapFnetPinPuk(response.customerProduct)
        }
    }

    /**
     * Each of the marketing name and the two sheet URLs is required. If marketing info or any of
     * them is missing, ReadableException is thrown instead of returning a partial service.
     */
    private suspend fun fetchRouterProductService(id: String): HardwareProductService {
        val response = networkHandler.fetchFromCacheOrNetwork(ProductServiceQuery(productServiceID = id))
        val productServiceFragment = response.productService.productServiceFragment
        return HardwareProductService(
            id = HardwareProductService.Id(productServiceFragment.id),
            label = productServiceFragment.label,
            price = Price(productServiceFragment.price),
            name = productServiceFragment.marketingInfo?.name ?: throw ReadableException(),
            productDataSheetUrl = productServiceFragment.marketingInfo.productDataSheetURL ?: throw ReadableException(),
            productInformationSheetUrl = productServiceFragment.marketingInfo.productInformationSheetURL ?: throw ReadableException(),
        )
    }

    // Looks up the fee whose product service matches the product policy of the given customer product.
    private suspend fun getActivationFeeCustomerProductServiceID(customerProduct: CustomerProductReference): String? {
        // Always reads the fees through the fixed-net customer product query, whatever the policy
        // is. Returns null when no fee's product service matches, and createRefundIfNeeded then
        // throws ReadableException.
        return networkHandler.fetchFromNetwork(
            FeeCustomerProductServicesQuery(customerProduct.id.value)
        ).fnetCustomerProduct.fees.find { it.productServiceId == customerProduct.product.policy.activationFeeId?.value }?.id
    }

    /**
     * Example: the selected customer product belongs to product P and the call asks for P, so it
     * is reused. Asking for Q instead creates a new customer product, which also removes an
     * unfinished previous order.
     */
    private suspend fun getCustomerProduct(product: Product): CustomerProductIdentifiable =
        appStateProvider.appState.selectedCustomerProduct
            ?.takeIf{ it.productID == product.id }
            ?: createCustomerProduct(product)

    // Reuses an existing pool number, otherwise requests a new one.
    private suspend fun getOrAddMobileNumber(identifiable: CustomerProductIdentifiable): MobileNumber.Id =
        appStateProvider.appState.customerState.mobileNumber?.takeIf { it.type == MobileNumberType.POOL }?.id
            ?: addPoolMobileNumber(identifiable)

    /**
     * Read from app state on every access, so it follows changes to the selected product.
     */
    private val currentProduct: Product
        get() = appStateProvider.appState.product

    /**
     * A missing or unrecognized delivery state becomes UNKNOWN. A DeliveryAddress is built only
     * when the API returns delivery possibilities, so a null address means no provider can be
     * chosen.
     */
    private fun HardwareFragment.toHardware() = Hardware(
        id = Hardware.Id(id),
        productServiceID = HardwareProductService.Id(productServiceInfo.productServiceFragment.id),
        hasBeenOrdered = orderInitiated,
        isPendingPayment = paymentPending,
        isPaymentSuccessful = paymentSuccessful,
        orderDate = ordered?.let { CustomDateTime.parse(it) },
        delivery = Delivery(
            state = delivery.state?.rawValue?.toDeliveryState() ?: DeliveryState.UNKNOWN,
            trackingDetails = delivery.trackingDetails?.let {
                DeliveryTrackingDetails(label = it.stateLabel, url = it.trackingURL)
            },
            address = delivery.address?.deliveryPossibilities?.map {
                it.deliveryPossibilityFragment.toDeliveryProvider()
            }?.let { DeliveryAddress(it) },
            providerId = delivery.deliveryProvider?.let { DeliveryProviderID(it) }
        )
    )

    // Polls until the backend marks the tariff request as finished, at most retryLimit times,
    // waiting before every request.
    private suspend fun pollForAvailableTariffs(
        requestId: String,
        intervalInMillis: Long
    ): List<TariffProductService> {
        // The first delay runs before any request, giving the backend time to start processing the
        // request id.
        delay(intervalInMillis)
        // A request still unfinished after the last poll fails.
        repeat(retryLimit) {
            val response = networkHandler.fetchFromNetwork(
                AvailableTariffsResponseQuery(requestId)
            ).availableFixedNetTariffsResponse
            // A null response counts as not finished and leads to another wait.
            if (response?.requestFinished == true) {
                // A finished request that reports a failure reason throws, whatever tariffs it
                // lists.
                response.failReason?.let { throw ReadableException()}
                return response.tariffs.map { tariff ->
                    tariff.productServiceFragment.toTariffProductService(
                        Product.Id(tariff.product.id)
                    )
                }
            }
            delay(intervalInMillis)
        }
        throw ReadableException()
    }

    /**
     * Example: before ordering, the light query runs. If that query leaves the state marked as
     * ordered, the dashboard query runs too, which gives two requests in one call. After ordering,
     * only the dashboard query runs.
     */
    private suspend fun refreshCustomerProduct(identifiable: CustomerProductIdentifiable) {
        if (appStateProvider.appState.customerState.hasLineBeenOrdered()) {
            refreshCustomerProductForDashboard(identifiable)
        } else {
            queryCustomerProduct(identifiable)
            // The query above may have updated the customer state.
            if (appStateProvider.appState.customerState.hasLineBeenOrdered()) {
                refreshCustomerProductForDashboard(identifiable)
            }
        }
    }

    private suspend fun refreshCustomerProductForDashboard(identifiable: CustomerProductIdentifiable) {
        // The flags are read from the customer state at call time. Delivery and tracking are
        // requested only while the line is in delivery. Data usage is skipped while activation is
        // still needed.
        if (identifiable.product.policy.isMobile) {
            networkHandler.fetchFromNetwork(
                MobileCustomerProductQuery(
                    customerProductID = identifiable.id.value,
                    includeDelivery = appStateProvider.appState.customerState.isLineInDelivery(),
                    includeTracking = appStateProvider.appState.customerState.isLineInDelivery(),
                    includeDataUsage = !appStateProvider.appState.customerState.isLineActivationNeeded(),
                )
            )
        } else {
            // Fixed-net adds order data only while activation is needed, and appointments only
            // while the line is not active. Hardware is always requested.
            networkHandler.fetchFromNetwork(
                FNETCustomerProductQuery(
                    customerProductID = identifiable.id.value,
                    includeDelivery = appStateProvider.appState.customerState.isLineInDelivery(),
                    includeTracking = appStateProvider.appState.customerState.isLineInDelivery(),
                    includeDataUsage = !appStateProvider.appState.customerState.isLineActivationNeeded(),
                    includeHardware = true,
                    includeOrderData = appStateProvider.appState.customerState.isLineActivationNeeded(),
                    includeAppointments = !appStateProvider.appState.customerState.isLineActive(),
                )
            )
        }
        // Term information is requested only after the dashboard query has updated the customer
        // state that its conditions read.
        requestTermInformation(identifiable)
    }

    /**
     * The fixed flags request delivery but never tracking or data usage. Fixed-net also asks for
     * order data.
     */
    private suspend fun queryCustomerProduct(identifiable: CustomerProductIdentifiable) {
        // The flags here do not depend on customer state, so this query also works before a line
        // exists.
        if (identifiable.product.policy.isMobile) {
            networkHandler.fetchFromNetwork(
                MobileCustomerProductQuery(customerProductID = identifiable.id.value, includeDelivery = true, includeTracking = false, includeDataUsage = false,)
            )
        } else {
            networkHandler.fetchFromNetwork(
                FNETCustomerProductQuery(customerProductID = identifiable.id.value, includeDelivery = true, includeTracking = false, includeDataUsage = false, includeHardware = false, includeOrderData = true, includeAppointments = false,)
            )
        }
    }

    /**
     * Requests term information only when a line was ordered, the product is not terminated or
     * pending termination, and the stored term information is null or marked terminated. For
     * example, with stored isTerminated == false, nothing is fetched.
     */
    private suspend fun requestTermInformation(customerProductIdentifiable: CustomerProductIdentifiable) {
        val appSectionState = appStateProvider.appState.customerState

        if (appSectionState.termInformation?.isTerminated != false &&
            appSectionState.hasLineBeenOrdered() &&
            !appSectionState.isProductTerminatedOrPendingTermination()
        ) {
            if (customerProductIdentifiable.product.policy.isMobile) {
                networkHandler.fetchFromNetwork(MobileTermInformationQuery(customerProductIdentifiable.id.value))
            } else {
                networkHandler.fetchFromNetwork(FNETTermInformationQuery(customerProductIdentifiable.id.value))
            }
        }
    }

    /**
     * Returns the raw query data. refreshActivationFee and refreshCustomerData discard it.
     */
    private suspend fun fetchFeeProductService(
        cancellationProductService: String,
    ): FeeProductServiceQuery.Data {
        return networkHandler.fetchFromNetwork(
            FeeProductServiceQuery(
                cancellationProductService
            )
        )
    }

    /**
     * The PIN is stored together with the line id it was read for. Example: a stored PIN for line
     * A and a current line B triggers a new fetchPin, and both values are overwritten. Without an
     * available PUK nothing is fetched and any stored values stay.
     */
    private suspend fun refreshSIMPinForRouterConfig() {
        val currentLineId = appStateProvider.appState.customerState.line()?.id

        if (appStateProvider.appState.customerState.isPUKAvailable()) {
            // The stored PIN already belongs to the current line, nothing to refresh
            if (routerCredentialsRepository.simPin != null &&
                routerCredentialsRepository.simPinLineId == currentLineId
            ) {
                return
            }
            routerCredentialsRepository.simPin = fetchPin()
            routerCredentialsRepository.simPinLineId = currentLineId
        }
    }

    /**
     * Starts a server-side tariff lookup for the address and returns its request id.
     * pollForAvailableTariffs then polls that id.
     */
    private suspend fun requestAvailableTariffs(
        currentProducts: List<Product>,
        selectedAddress: Address
    ): String =
        networkHandler.perform(
            AvailableTariffsRequestMutation(
                currentProducts.map { it.id.value },
                selectedAddress.street,
                selectedAddress.houseNumber,
                selectedAddress.postalCode,
                selectedAddress.city
            )
        ).availableFixedNetTariffsRequest.requestId

    /**
     * Delegates to the authentication service's confirmForgotPassword and returns its result.
     */
    override suspend fun resetPassword(newPassword: String, confirmationCode: String): Boolean {
        return authenticationService.confirmForgotPassword(newPassword, confirmationCode)
    }

    /**
     * Only SIM lines get a delivery provider; any other line type returns without a request.
     */
    suspend fun selectDeliveryProvider(line: Line, providerId: String) {
        if (line.type != LineType.simType) return

        networkHandler.perform(
            SelectDeliveryProviderMutation(
                simID = line.id.value,
                providerID = providerId
            )
        )
    }
    /**
     * May be answered from cache. Each provider is converted with toMnpProvider.
     */
    override suspend fun getMnpProviders(): List<MNPProvider> =
        networkHandler
            .fetchFromCacheOrNetwork(MNPProvidersQuery())
            .mnpOtherProviders
            .map { it.toMnpProvider() }

    @Deprecated("")
    suspend fun streetsForPostcode(postcode: String): List<String> {
        // Any length other than five throws a plain Exception, not ReadableException. For example,
        // "1234" fails before a request is sent.
        if (postcode.count() != postalCodeLength) {
            throw Exception("Invalid postal code")
        }

        return networkHandler.fetchFromCacheOrNetwork(CitiesAndStreetsForPostalCodeQuery(postcode))
            .addressCheck.citiesAndStreets.streets
    }


    /**
     * Sends ActivatePaymentMethodMutation with the given id, then applies the PayPal payment
     * method state mutator and refreshes the selected customer product.
     */
    override suspend fun cancelContract(
        id: String
    ) {
        networkHandler.perform(ActivatePaymentMethodMutation(id))
        // The local state is updated only after the mutation returns; if it throws, neither the
        // update nor the cache reset happens.
        appStateProvider.mutateLocalState(ActivatePayPalPaymentMethodStateMutator)
        resetCache()
    }

    /**
     * Needs an active tariff, otherwise ReadableException. Start dates are listed per successor
     * product service of the current product and base tariff. Returns null when none matches
     * newTariffId.
     */
    suspend fun successorTariffStartDate(
        newTariffId: String,
    ): CustomDateTime? {
        val baseTariff = appStateProvider.appState.customerState.activeTariff()
            ?: throw ReadableException()

        val successorStartDatesReply = networkHandler.fetchFromNetwork(
            SuccessorStartDatesQuery(
                currentProduct.id.value,
                baseTariff.productService.id.value
            )
        )

        return successorStartDatesReply.successorStartDatesForTariff.find {
            it.productServiceID == newTariffId
        }?.let {
            CustomDateTime.parse(it.startsOn)
        }
    }

    /**
     * The number is sent in international format. The returned reference keeps the phone number so
     * verifyTan can be called with it later.
     */
    override suspend fun requestPhoneTan(phoneNumber: PhoneNumber): TanReference {
        return networkHandler.perform(
            CreateTANMutation(
                currentProduct.id.value,
                phoneNumber.internationalNumber
            )
        ).let {
            TanReference(
                it.tanCreate,
                phoneNumber
            )
        }
    }

    /**
     * After the label change, sendTan reloads the customer and refreshes the selected customer
     * product.
     */
    suspend fun updateCustomerProductLabel(customerProductId: String, label: String) {
        val mutation = UpdateCustomerProductLabelMutation(customerProductId, label)
        networkHandler.perform(mutation)
        sendTan()
    }

    /**
     * Reloads the customer from the network first, so the refresh of the selected customer product
     * and the SIM PIN check that follow read updated app state.
     */
    override suspend fun sendTan() {
        val query = CustomerQuery()
        networkHandler.fetchFromNetwork(query)
        resetCache()
        refreshSIMPinForRouterConfig()
    }

    suspend fun updateDSLOrderData(orderData: DSLOrderData) {
        // Only DSL lines carry order data
        val line = appStateProvider.appState.customerState.line()
                ?.takeIf { it.type == LineType.dslType }
                ?: throw ReadableException()

        // isPorting comes from this flag, while portingInformation below is filled only when
        // orderData carries porting info.
        val hasPortingInfo = orderData.hasPortingInfo

        val lineAddress = orderData.address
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
        // Optional.Present(null) sends an explicit null for the date instead of leaving the field
        // out. previousTenant, taeLocation and portingInformation below are wrapped the same way.
        val date = Optional.Present(installationInfo.preferredDate?.formatIso())
        val timeSlot = Optional.presentIfNotNull(
                when (installationInfo.preferredTimeSlot) {
                    InstallationTimeSlot.MORNING -> TimeSlot.FORENOON
                    InstallationTimeSlot.AFTERNOON -> TimeSlot.AFTERNOON
                    InstallationTimeSlot.WHENEVER -> TimeSlot.WHENEVER
                })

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

        // Null when there is no porting info. currentOwner inside it is null when no current owner
        // is given.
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
                currentCarrierCode = portingInfo.currentProviderId.value,
                currentOwner = Optional.Present(
                    currentOwner))
        }

        val dslLineOrderDataInput = DSLLineOrderDataInput(
                installationInformation = installation,
                isPorting = hasPortingInfo,
                lineAddress = dslLineAddress,
                portingInformation = Optional.Present(dslLinePortingInformationInput)
        )

        val mutation = UpdateDSLLineOrderDataMutation(line.id.value, dslLineOrderDataInput)
        networkHandler.perform(mutation)

        // The local mutator runs only after the server accepted the order data. A thrown mutation
        // leaves local state unchanged.
        appStateProvider.mutateLocalState(UpdateDSLOrderDataStateMutator)
    }

    /**
     * A null or false shouldBeDelivered flag is set to true. For mobile products
     * updateSimShouldBeDelivered returns without a request.
     */
    override suspend fun cancelLine(line: Line) {
        if (line.shouldBeDelivered != true) {
            updateSimShouldBeDelivered(line, true)
        }
    }

    /**
     * Resolves the customer product for the current product and creates one when the selected
     * customer product belongs to another product.
     */
    override suspend fun getCustomerProduct(): CustomerProductIdentifiable {
        return getCustomerProduct(appStateProvider.appState.product)
    }

    /**
     * The document combinations may come from cache and are mapped into countries by
     * APIModelMapper.
     */
    override suspend fun getIdentificationCountries(): List<IdentificationCountry> {
        val query = IdentificationDocumentCombinationsQuery()
        val response = networkHandler.fetchFromCacheOrNetwork(query)

        return apiModelMapper.mapIdentificationCountries(response.identificationDocumentCombinations)
    }

    /**
     * The document is checked first. If it is invalid, InvalidIdentification is thrown and the
     * update mutation is not sent.
     */
    override suspend fun verifyIdentification(documentNumber: String, documentTypeId: String) {
        checkIdentificationDocument(documentNumber, documentTypeId)
        updateIdentificationDocument(documentNumber, documentTypeId)
    }

    /**
     * Spaces are stripped from the IBAN before sending, and the direct debit uses the methodTwo
     * payment method service. Needs a selected customer product.
     */
    override suspend fun setDirectDebit(owner: String, iban: String) {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()

        val mutation = AddSepaMutation(customerProduct.id.value, PaymentMethodProductService.methodTwo.id.value, owner, Iban(iban).stripSpaces())
        networkHandler.perform(mutation)

        refreshCustomerProduct(customerProduct)
    }

    override suspend fun refreshActivationFee(product: Product?) {
        // A null product falls back to the current product. Without an activation fee id nothing is
        // fetched.
        val productId = (product ?: appStateProvider.appState.product).policy.activationFeeId?.value ?: return
        fetchFeeProductService(productId)
    }

    /**
     * The funk product activates the line directly and returns early, so the local state is not
     * updated on that path.
     */
    override suspend fun clearSession() {
        if (appStateProvider.appState.product == Product.funkProduct) {
            val activeLine = appStateProvider.appState.customerState.line() ?: throw ReadableException()
            networkHandler.perform(
                FlexActivateSIMMutation(
                    activeLine.id.value
                )
            )

            tracker.trackEvent(Event.simActivated)
            return
        }

        // The rest runs only for non-funk products and needs a customer product, otherwise
        // ReadableException.
        val product = appStateProvider.appState.customerState.customerProduct ?: throw ReadableException()
        // Only the first voucher refund is sent. With none, the argument is left out.
        val refund = appStateProvider.appState.customerState.refunds.firstOrNull()

        networkHandler.perform(
            StartLineActivationMutation(
                product.id.value,
                Optional.presentIfNotNull(refund?.id?.value)
            )
        )

        // The local state is updated only after the mutation returns. If the mutation throws, it
        // is left unchanged.
        appStateProvider.mutateLocalState(ActivateSimStateMutator)
        tracker.trackEvent(Event.simActivated)
    }

    /**
     * Delegates to the authentication service's signUpUser and returns its result.
     */
    override suspend fun signUp(customerId: String, email: String, password: String) =
        authenticationService.signUpUser(customerId, email, password)

    /**
     * Returns the stored line. With no line, one is created, which may first create a customer
     * product.
     */
    override suspend fun getActiveLine(): Line = appStateProvider.appState.customerState.line() ?: createLine()

    /**
     * Without a customer product, the SIM steps are skipped but the voucher is still stored
     * locally, since the also block runs in every case that does not throw.
     */
    suspend fun updateVoucher(voucher: Voucher) {
        appStateProvider.appState.customerState.customerProduct?.let { customerProduct ->
            // Only a SIM line gets the voucher's SIM card activated and assigned
            getActiveLine().takeIf { it.type == LineType.simType }?.also { line ->
                if (voucher.isValidFor(customerProduct.product)) {
                    // A voucher without an ICCID still calls assignSimToLine with null, which only
                    // updates the delivery flag.
                    val iccid = voucher.iccid()?.value
                    iccid?.let { activateSimCard(iccid) }
                    assignSimToLine(line, iccid)
                }
            }
        }.also {
            appStateProvider.mutateLocalState { it.copy(voucher = voucher) }
        }
    }

    /**
     * Returns the PUK from a fresh network fetch of the PIN and PUK.
     */
    override suspend fun getCustomerNumber(): String = fetchPinPuk().puk

    @Deprecated("")
    suspend fun validateCustomerAddress(postcode: String, city: String, street: String, housenumber: String) {
        val query = ValidateAddressQuery(postcode, city, street, housenumber)

        // May use a cached answer. An invalid address throws InvalidAddress.
        networkHandler.fetchFromCacheOrNetwork(query).run {
            if (!addressCheck.validate.isValid) throw InvalidAddress()
        }
    }

    override suspend fun changeTariff(tariff: TariffProductService) {
        val tariffModel = PickedTariff(tariff.productId, tariff.id)

        // Without a customer product, the tariff is only remembered locally. confirmOrder later
        // adds it for products with SIGNUP tariff selection.
        if (appStateProvider.appState.customerState.customerProduct == null) {
            appStateProvider.mutateLocalState { it.copy(pickedTariff = tariffModel) }
        } else {
            addTariff(tariffModel)
        }

        // pickedTariff is updated on both branches.
        appStateProvider.mutateLocalState { it.copy(pickedTariff = tariffModel) }
    }

    /**
     * Verification failures throw before anything is saved, so an invalid voucher never reaches
     * local state.
     */
    suspend fun verifyAndSaveVoucher(voucher: Voucher) {
        verifyVoucher(voucher)
        updateVoucher(voucher)
    }

    /**
     * Only products with SIGNUP tariff selection add the picked tariff here. With no picked
     * tariff, nothing is sent.
     */
    override suspend fun confirmOrder() {
        if (appStateProvider.appState.product.policy.tariffSelectionStyle != ProductPolicy.TariffSelectionStyle.SIGNUP) return

        appStateProvider.appState.localState.pickedTariff?.let { tariff ->
            addTariff(tariff)
        }
    }

    /**
     * Always creates a fresh customer product for the tariff's product. addTariff then resolves
     * the customer product again through getCustomerProduct.
     */
    suspend fun addTariffToNewCustomerProduct(tariff: TariffProductService) {
        val pickedTariff = PickedTariff(
            productId = tariff.productId,
            tariffId = tariff.id,
        )

        val product = pickedTariff.product

        createCustomerProduct(product)

        addTariff(pickedTariff)
    }

    /**
     * Always queries the network for the current product's info content.
     */
    override suspend fun getInfoContents(): List<InfoContent> {
        val query = InfoContentQuery(productID = currentProduct.id.value)
        val response = networkHandler.fetchFromNetwork(query)
        return apiModelMapper.mapInfoContent(response.infoContentList)
    }

    /**
     * Checks run in order: invalid first, then used, then expiry. Example: a valid, unused voucher
     * with no expiry date passes, one with a future date passes, and one with a past date throws
     * VoucherExpired.
     */
    suspend fun verifyVoucher(voucher: Voucher) {
        val query = VerifyVoucherQuery(voucher = voucher.value, useCase = voucher.useCase.value, type = voucher.type.value)
        val response = networkHandler.fetchFromNetwork(query).voucherUtil.verify

        if (!response.isValid) throw VoucherInvalid()
        if (response.isUsed) throw VoucherConsumed()

        val expiryDate = response.expires?.let { CustomDateTime.parse(it) }
        if (expiryDate?.isInFuture() != false) return

        throw VoucherExpired()
    }

    override suspend fun activateLine() {
        // A product whose line is not ordered by hand returns quietly, but one with no line throws
        // ReadableException.
        if (!appStateProvider.appState.product.policy.needsManualLineOrder) return
        val line = appStateProvider.appState.customerState.line() ?: throw ReadableException()

        // A line that already has an order date is not ordered again.
        if (line.hasOrderDate) return

        networkHandler.perform(
            OrderLineMutation(line.id.value)
        )
    }

    /**
     * Returns a list of cities for a valid postal code
     */
    @Deprecated("")
    suspend fun citiesForPostcode(postcode: String): List<String> {
        // Any length other than five throws a plain Exception. A valid code may be answered from
        // cache.
        if (postcode.length != postalCodeLength) throw Exception("Invalid postal code")

        val query = CitiesAndStreetsForPostalCodeQuery(postcode)
        val response = networkHandler.fetchFromCacheOrNetwork(query)

        return response.addressCheck.citiesAndStreets.cities
    }

    /**
     * Reads the whole response into memory on the IO dispatcher, so the blocking read does not
     * occupy the caller's thread.
     */
    override suspend fun downloadFile(url: String): ByteArray {
        return withContext(Dispatchers.IO) {
            URL(url).readBytes()
        }
    }

    /**
     * May create a customer id. The selected number is placed first and removed from the search
     * results so it appears once. Example: selected X, results [Y, X, Z] gives [X, Y, Z]; with no
     * selection it gives [Y, X, Z].
     */
    override suspend fun searchPhoneNumbers(pattern: String): List<PhoneNumber> {
        val customerId = getCustomerId()
        val lineProductService = fetchLineProductServiceForAddingLine()

        val selectedPhoneNumber = appStateProvider.appState.selectedPhoneNumber

        val availablePhoneNumbers = networkHandler.fetchFromNetwork(
            AvailableNumbersQuery(
                simProductServiceID = lineProductService.id.value,
                customerID = customerId.value,
                pattern = pattern
            )
        ).availableNumbers.map { PhoneNumber(it) }.filter { it != selectedPhoneNumber }

        return listOfNotNull(selectedPhoneNumber, *availablePhoneNumbers.toTypedArray())
    }

    /**
     * Returns a pair of lists of retrieved cities and streets for a valid postal code
     * First element is a list of cities
     * Second element is a list of streets
     */
    override suspend fun getStreetsForPostcode(postcode: String): Pair<List<String>, List<String>> {
        // Shares the five-character check and the cached query with citiesForPostcode, but returns
        // cities and streets from a single response.
        if (postcode.length != postalCodeLength) throw Exception("Invalid postal code")

        val query = CitiesAndStreetsForPostalCodeQuery(postcode)
        val response = networkHandler.fetchFromCacheOrNetwork(query).addressCheck.citiesAndStreets

        return response.cities to response.streets
    }

    /**
     * Needs a customer product. One already ordered returns without a request. Otherwise the
     * policy picks the order mutation, and the product is refreshed afterwards so the new state is
     * read.
     */
    override suspend fun submitOrder() {
        val customerProduct = appStateProvider.appState.customerState.customerProduct
            ?: throw ReadableException()

        if (customerProduct.state.hasBeenOrdered) return

        if (customerProduct.product.policy.isMobile)
            networkHandler.perform(OrderMobileCustomerProductMutation(customerProduct.id.value))
        else
            networkHandler.perform(OrderFNETCustomerProductMutation(customerProduct.id.value))

        refreshCustomerProduct(customerProduct)
    }

    override suspend fun getEeccDocuments(
        context: EECCContext,
        tariffProductServiceId: String,
        refundProductServiceId: String?,
    ): List<EECCDocumentWrapper> {
        val customerProduct = appStateProvider.appState.customerState.customerProduct
            ?: throw ReadableException()

        // Holds product service ids. Example: TARIFF gives just the tariff id. ORDER with no
        // refund and both fee ids set gives [tariff, order fee, activation fee], since null
        // entries are filtered out.
        val customerProductIds = buildList {
            add(tariffProductServiceId)
            if (context == EECCContext.ORDER) {
                add(customerProduct.product.policy.orderFeeId?.value)
                add(customerProduct.product.policy.activationFeeId?.value)
                add(refundProductServiceId)
            }
        }.filterNotNull()

        val eeccDocumentContext = when (context) {
            EECCContext.ORDER -> EECCContextType.EECC_ORDER
            EECCContext.TARIFF -> EECCContextType.EECC_TARIFF
        }

        val query = EECCDocumentsQuery(
            context = eeccDocumentContext,
            customerProductID = customerProduct.id.value,
            productServiceIDs = customerProductIds,
        )

        val result = networkHandler.fetchFromNetwork(query)

        // Every returned document is wrapped as FetchedDocument, with its id, pending flag and
        // URL.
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

    /**
     * Disables line barring on the selected customer product.
     */
    override suspend fun confirmPhoneNumber() {
        setLineBarring(isEnabled = false)
    }

    /**
     * Returns quietly when the current product has no voucher or a refund was already ordered.
     * Without a selected customer product or a matching activation fee it throws
     * ReadableException. The voucher is verified again right before the refund is created.
     */
    suspend fun createRefundIfNeeded() {
        val voucher = appStateProvider.appState.voucherForCurrentProduct ?: return
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()

        val existingRefunds = appStateProvider.appState.customerState.orderedRefunds()

        if (existingRefunds.isNotEmpty()) return // Refund already created

        val activationFeeId = getActivationFeeCustomerProductServiceID(customerProduct) ?: throw ReadableException()

        verifyVoucher(voucher)
        addVoucherRefund(
            customerProduct = customerProduct,
            activationFeeId = activationFeeId,
            voucher = voucher,
            useCase = voucher.useCase.value,
        )
    }

    /**
     * Returns without a request when the line, the customer details or the address is missing.
     * Copies the customer's name and address to the SIM delivery address, with empty additional
     * info.
     */
    override suspend fun completeOnboarding() {
        val line = appStateProvider.appState.customerState.line() ?: return
        val details = appStateProvider.appState.customerState.customer?.details ?: return
        val address = appStateProvider.appState.customerState.customer?.address ?: return

        updateShippingAddress(
            line = line,
            firstName = details.firstName,
            lastName = details.lastName,
            street = address.street,
            houseNumber = address.houseNumber,
            postalCode = address.postalCode,
            city = address.city,
            additionalInfo = "",
        )
    }

    /**
     * Needs a selected customer product. The policy picks the invoice query and the mapper.
     */
    override suspend fun getInvoiceItems(): List<InvoiceItem> {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()

        return if (customerProduct.product.policy.isMobile) {
            val data = networkHandler.fetchFromNetwork(MobileInvoicesQuery(customerProductID = customerProduct.id.value))
            apiModelMapper.mapMobileInvoiceItems(data.mobileCustomerProduct)
        } else {
            val data = networkHandler.fetchFromNetwork(FNETInvoicesQuery(customerProductID = customerProduct.id.value))
            apiModelMapper.mapFnetInvoiceItems(data.customerProduct)
        }
    }

    /**
     * Only validates the ICCID against the line product service and sends no mutation. An invalid
     * ICCID throws IccIdUnavailable.
     */
    override suspend fun activateSimCard(iccid: String) {
        fetchLineProductServiceForAddingLine().id.let { productServiceId ->
            val validationData = networkHandler.fetchFromNetwork(IsValidICCIDQuery(iccid, productServiceId.value))

            if (!validationData.iccidIsValid) {
                throw IccIdUnavailable()
            }
        }
    }

    /**
     * Returns null when the product has no activation fee id. Otherwise the fee service is read,
     * possibly from cache, and converted with its label and price.
     */
    suspend fun fetchActivationFeeProductService(product: Product): FeeProductService? {
        val feeProductServiceId = product.policy.activationFeeId?.value ?: return null
        val result = networkHandler.fetchFromCacheOrNetwork(FeeProductServiceQuery(feeProductServiceId))
        val fragment = result.productService.productServiceFragment
        return FeeProductService(
            id = FeeProductService.Id(fragment.id),
            label = fragment.label,
            price = Price(fragment.price),
        )
    }

    /**
     * Needs a line, otherwise ReadableException. The simActivated event is tracked only after the
     * mutation succeeds.
     */
    override suspend fun linkIccid(iccid: String) {
        val line = appStateProvider.appState.customerState.line()
            ?: throw ReadableException()

        networkHandler.perform(UpdateICCIDMutation(simID = line.id.value, iccid = iccid))
        tracker.trackEvent(Event.simActivated)
    }

    /**
     * Asks the developer helper query for a free ICCID matching the current product's line product
     * service.
     */
    override suspend fun getIccid(): Iccid {
        val line = fetchLineProductServiceForAddingLine()
        val response = networkHandler.fetchFromNetwork(FreeICCIDQuery(line.id.value))
        return Iccid.of(response.devHelper.freeICCID)
    }

    /**
     * A null product falls back to the current product. Tariffs without a label are dropped. The
     * product id used for the request is attached to every tariff.
     */
    suspend fun fetchAvailableTariffs(product: Product?): List<TariffProductService> {
        val requestProductId = (product ?: appStateProvider.appState.product).id.value
        val response = networkHandler.fetchFromCacheOrNetwork(TariffProductServicesQuery(requestProductId))
        val tariffProductServices = response.tariffProductServices
        return tariffProductServices
            .map { it.productServiceFragment.toTariffProductService(Product.Id(requestProductId)) }
            .filter { it.hasLabel }
            .toList()
    }

    /**
     * Only mobile customer products have daily bills; a fixed-net product throws
     * ReadableException. Bills are returned newest first.
     */
    override suspend fun getBillItems(): List<BillItem> {
        val currentProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()
        if (!currentProduct.product.policy.isMobile)
            throw ReadableException()
        return networkHandler.fetchFromNetwork(DailyBillsQuery(currentProduct.id.value)).mobileCustomerProduct.bills
            .map { it.billItemFragment }
            .map { it.toBillItem() }
            .sortedByDescending { it.date }
    }

    /**
     * Uses "-" as the name when the product service has no marketing name.
     */
    private fun BillItemFragment.toBillItem(): BillItem {
        return BillItem(
            date = CustomDateTime.parse(billedDate),
            price = Price(netAmount),
            isPaid = isPayed,
            name = productService.productServiceFragment.marketingInfo?.name ?: "-"
        )
    }

    /**
     * Returns the result of starting the forgot-password flow for the address.
     */
    override suspend fun isEmailAvailable(email: String): Boolean = authenticationService.startForgotPassword(email)

    /**
     * Starts the address-based tariff request, then polls its result every 2000 ms within the
     * retry limit.
     */
    suspend fun fetchAvailableTariffs(
        products: List<Product>,
        address: Address
    ): List<TariffProductService> {
        val taskId = requestAvailableTariffs(products, address)
        return pollForAvailableTariffs(taskId, 2000)
    }

    /**
     * Without a selected customer product nothing is refreshed.
     */
    override suspend fun resetCache() {
        val currentCustomerProduct = appStateProvider.appState.selectedCustomerProduct
        if (currentCustomerProduct != null)
            refreshCustomerProduct(currentCustomerProduct)
    }

    /**
     * Only SIM lines get a shipping address. The country code is fixed to DE. If app state offers
     * a provider for automatic selection, it is selected right after the address is set.
     */
    override suspend fun updateShippingAddress(
        line: Line,
        firstName: String,
        lastName: String,
        street: String,
        houseNumber: String,
        postalCode: String,
        city: String,
        additionalInfo: String
    ) {
        if (line.type != LineType.simType) return //no shipping address for other lines

        networkHandler.perform(
            UpdateDeliveryAddressMutation(
                simID = line.id.value,
                firstName = firstName,
                lastName = lastName,
                postalCode = postalCode,
                city = city,
                street = street,
                houseNumber = houseNumber,
                countryCode = "DE",
                additionalInfo = additionalInfo
            )
        )
        appStateProvider.appState.deliveryProviderForAutomaticSelection()?.let { provider ->
            selectDeliveryProvider(line, provider.id.value)
        }
    }

    /**
     * May use the cache. Providers are sorted by ascending priority and mapped from code and name.
     */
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

    /**
     * Delegates to the authentication service and returns its success flag.
     */
    override suspend fun changeLoginPassword(oldPassword: String, newPassword: String): Boolean {
        return authenticationService.changePassword(oldPassword, newPassword)
    }

    /**
     * Confirms the signup with the code and creates a session through the authentication service.
     */
    override suspend fun unlockWithCode(code: String) {
        authenticationService.confirmSignupAndCreateSession(code)
    }

    suspend fun fetchHardwareAvailability(hardwareProductService: HardwareProductService): HardwareProductService.Availability =
        when (
            networkHandler.fetchFromNetwork(
                HardwareAvailabilityQuery(hardwareProductService.id.value)
            ).hardwareAvailability
        ) {
            HardwareAvailability.LOW -> HardwareProductService.Availability.LOW
            HardwareAvailability.OUT_OF_STOCK -> HardwareProductService.Availability.OUT_OF_STOCK
            // Anything other than low or out of stock counts as available.
            else -> HardwareProductService.Availability.AVAILABLE
        }

    /**
     * Always queries the network for teaser content of the current product and maps it with
     * APIModelMapper.
     */
    override suspend fun getTeaserContents(): List<TeaserContent> {
        val query = TeaserContentQuery(
            currentProduct.id.value
        )
        return apiModelMapper.mapTeaserContent(
            responseList = networkHandler.fetchFromNetwork(
                query
            ).teaserContentList
        )
    }

    /**
     * Hands the customer id to the authentication service's onCustomerAuthenticated.
     */
    override suspend fun loadCustomerData(customerId: String) {
        authenticationService.onCustomerAuthenticated(customerId)
    }

    /**
     * Returns the server's verification flag for the TAN and the stored reference.
     */
    override suspend fun verifyTan(tan: String, tanReference: TanReference): Boolean {
        val response = networkHandler.perform(
            VerifyTANMutation(tan, tanReference.reference)
        )

        return response.tanVerify

    }

    /**
     * Unlike validateCustomerAddress, this always queries the network. An invalid address throws
     * InvalidAddress.
     */
    override suspend fun validateAddress(address: Address) {
        val result =
            networkHandler.fetchFromNetwork(
                ValidateAddressQuery(
                    postalCode = address.postalCode,
                    city = address.city,
                    street = address.street,
                    houseNumber = address.houseNumber
                )
            ).addressCheck
        if (result.validate.isValid.not()) throw InvalidAddress()
    }

    /**
     * Fetches the PIN and PUK from the network and returns only the PIN.
     */
    suspend fun fetchPin(): String {
        return fetchPinPuk().pin
    }

    /**
     * Needs a selected customer product. The policy picks the invoice query, and the named invoice
     * is mapped to a document that may be null.
     */
    override suspend fun getInvoiceDocument(name: String): InvoiceDocument? {
        val product = appStateProvider.appState.selectedCustomerProduct
            ?: throw ReadableException()

        if (product.product.policy.isMobile) {
            return apiModelMapper.mapMobileInvoiceDocument(
                networkHandler.fetchFromNetwork(
                    MobileInvoiceQuery(product.id.value, name)
                ).mobileCustomerProduct
            )
        } else {
            return apiModelMapper.mapFnetInvoiceDocument(
                networkHandler.fetchFromNetwork(FNETInvoiceQuery(product.id.value, name)).customerProduct
            )
        }
    }

    /**
     * A null product falls back to the current product. Always goes to the network, bypassing the
     * cache, and the result is not returned.
     */
    override suspend fun refreshAvailableTariffs(product: Product?) {
        networkHandler.fetchFromNetwork(
            TariffProductServicesQuery((product ?: appStateProvider.appState.product).id.value)
        )
    }

    override suspend fun refreshCustomerData() {
        // A policy without an order fee id ends the refresh here, with no request made.
        val virtualFeeId = appStateProvider.appState.product.policy.orderFeeId?.value ?: return

        fetchFeeProductService(virtualFeeId)
    }

    /**
     * Sends the new contact email. The response is ignored.
     */
    override suspend fun updateEmail(email: String) {
        networkHandler.perform(
            UpdateContactEmailMutation(email)
        )
    }

    /**
     * getCustomerId may create a customer before the reservation. The number is recorded locally
     * only after the reservation succeeds, and syncAccount runs only when a customer product is
     * selected.
     */
    override suspend fun requestPhoneVerification(phoneNumber: PhoneNumber) {
        networkHandler.perform(
            ReserveMobileNumberMutation(
                customerID = getCustomerId().value,
                phoneNumber = phoneNumber.normalizedDigits
            )
        )
        appStateProvider.mutateLocalState(ReservePhoneNumberStateMutator(phoneNumber))
        if (appStateProvider.appState.selectedCustomerProduct != null) syncAccount()
    }

    /**
     * The lock screen is disabled before logging out.
     */
    override suspend fun clearLocalData() {
        lockscreenManager.disableLockscreen()
        authenticationService.logout()
    }

    /**
     * Null entries in the response are dropped before mapping.
     */
    override suspend fun getPaymentMethods(): List<PaymentMethodProductService> {
        val paymentMethodProductServices = networkHandler.fetchFromNetwork(
            PaymentMethodProductServicesQuery(
                currentProduct.id.value
            )
        ).paymentMethodProductServices

        return paymentMethodProductServices.filterNotNull().map {
            PaymentMethodProductService(
                id = PaymentMethodProductService.Id(it.productServiceFragment.id)
            )
        }
    }

    /**
     * Sends the details with the date in ISO form. let {} discards the response, so the call
     * returns Unit.
     */
    override suspend fun createCustomerProfile(
        email: String,
        dateOfBirth: CustomDate,
        firstName: String,
        lastName: String
    ) = networkHandler.perform(
        UpdateCustomerDetailsMutation(
            email, dateOfBirth.formatIso(), firstName, lastName
        )
    ).let {}

    /**
     * A failure to get a token is caught, and null is passed to appendAuthToken instead.
     */
    suspend fun getAuthenticatedSupportURL() =
        appStateProvider.appState.features.communicationUrl.appendAuthToken(
            try {
                authenticationService.getToken()
            } catch (exception: Exception) {
                null
            }
        )

    /**
     * Orders the existing number import; without one, ReadableException is thrown before any
     * request.
     */
    override suspend fun restoreSession() {
        networkHandler.perform(
            OrderMNPImportMutation(
                appStateProvider.appState.customerState.mnpImport()?.id?.value ?: throw ReadableException()
            )
        )
    }

    /**
     * true is sent as FULL and false as NONE. The tracking event is sent only after a line has
     * been ordered.
     */
    override suspend fun setMarketingConsent(consent: Boolean) {
        networkHandler.perform(
            UpdateAdConsentMutation(
                if (consent) Consent.FULL else Consent.NONE
            )
        )
        if (appStateProvider.appState.customerState.hasLineBeenOrdered())
            tracker.trackEvent(Event.willChangeAdConsent(consent))
    }

    override suspend fun setPhoneVerified(phoneNumber: PhoneNumber, isVerified: Boolean) {
        // Tracked before the local state changes, so the event is sent even if the later steps
        // throw.
        tracker.trackEvent(Event.ecommerceSelectMNP)
        appStateProvider.mutateLocalState(UpdatePhoneNumberStateMutator(phoneNumber, isVerified))
        // Before the product has its line, the product setup (which adds the line) sends the
        // import and clears the pick.
        if (appStateProvider.appState.customerState.line() != null) checkAuthentication()
    }

    override suspend fun assignSimToLine(line: Line, iccid: String?) {
        // The ICCID is linked before the delivery flag is checked, so it is linked even when no
        // flag update follows.
        iccid?.let { linkIccid(it) }
        // Nothing to update when the line is already marked as not to be delivered.
        if (line.shouldBeDelivered == false) return
        updateSimShouldBeDelivered(line, false)
    }

    override suspend fun saveChanges() {
        // Nothing is ordered for a product whose pool number is not ordered by hand. For one that
        // is, only a POOL number sends an order, and a null number does nothing.
        if (!appStateProvider.appState.product.policy.needsManualPoolNumberOrder) return
        val mobileNumber = appStateProvider.appState.customerState.mobileNumber
        when (mobileNumber?.type) {
            MobileNumberType.POOL ->
                networkHandler.perform(OrderPoolNumberMutation(mobileNumber.id.value))
            else -> return
        }
    }

    /**
     * Only a pool number pick is synced. A customer product and a pool number entry are created if
     * needed. The pick is cleared only after the update succeeds, so a failure keeps it for
     * another try.
     */
    override suspend fun syncAccount() {
        val pickedPhoneNumber =
            appStateProvider.appState.localState.pickedPhoneNumber ?: return
        if (pickedPhoneNumber !is PickedNumber.PickedPoolNumber) return
        val customerProduct = getCustomerProduct()
        val mobileNumberId = getOrAddMobileNumber(customerProduct)
        updatePoolNumber(pickedPhoneNumber.phoneNumber, mobileNumberId.value)
        appStateProvider.mutateLocalState { it.copy(pickedPhoneNumber = null) }
    }

    /**
     * Returns retryLimit, which is 5.
     */
    val version: Int
        get() = retryLimit

    /**
     * Needs a number import, otherwise ReadableException. Verified providers are sent by shortcut
     * and unverified ones by name. Any other provider type sends nothing.
     */
    override suspend fun portNumber(provider: MNPProvider, contractType: String) {
        val mobileNumberID =
            (appStateProvider.appState.customerState.mnpImport()
                ?: throw ReadableException()).id.value
        when (provider.type) {
            MNPProviderType.VERIFIED_PROVIDER -> {
                networkHandler.perform(
                    UpdateMNPProviderWithShortcutMutation(
                        mobileNumberID, provider.shortcut, contractType
                    )
                )
            }
            MNPProviderType.UNVERIFIED_PROVIDER -> {
                networkHandler.perform(
                    UpdateMNPProviderWithCustomNameMutation(
                        mobileNumberID, provider.name, contractType
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Enables line barring on the selected customer product.
     */
    override suspend fun clearPendingOrders() = setLineBarring(true)

    /**
     * Returns the result of resending the signup confirmation code.
     */
    override suspend fun hasStoredCredentials() = authenticationService.resendConfirmationCode()

    /**
     * Needs a selected customer product and uses the methodOne payment service. A response without
     * an approval URL throws ReadableException. The challenge is stored in local state before it
     * is returned.
     */
    override suspend fun startPaypalApproval(successUrl: String, cancelUrl: String): PaypalApprovalChallenge {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: throw ReadableException()
        val addPaymentMutation = AddPayPalMutation(
            customerProduct.id.value,
            PaymentMethodProductService.methodOne.id.value,
            successUrl,
            cancelUrl
        )
        val approvalChallengeFragment = networkHandler.perform(addPaymentMutation)
            .paypalPaymentMethodAdd.payPalApprovalChallengeFragment
        val paypalApprovalChallenge = PaypalApprovalChallenge(
            PaymentMethod.Id(approvalChallengeFragment.id),
            approvalChallengeFragment.approvalChallenge?.approvalURL ?: throw ReadableException(),
        )
        appStateProvider.mutateLocalState(RequestPaypalApprovalChallengeStateMutator(paypalApprovalChallenge))
        return paypalApprovalChallenge
    }

    // ---------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------

    override suspend fun getFaqCategories(products: List<Product>): List<FAQCategory> {
        // Always queries the network with the ids of all given products.
        val query = FAQQuery(products.map { it.id.value })
        val data = networkHandler.fetchFromNetwork(query)
        return apiModelMapper.mapFaqCategories(data.faq.entries)
    }

    /**
     * Reuses or creates the hardware, sets its delivery address and provider, and orders it last.
     * The order uses the id of the hardware that was found or created.
     */
    suspend fun orderHardware(hardwareProductService: HardwareProductService) {
        val hardware = getOrCreateHardware(hardwareProductService)
        updateHardwareDeliveryProvider(hardware)
        networkHandler.perform(OrderHardwareMutation(hardware.id.value))
    }

    /**
     * Calls deleteAccount on the authentication service.
     */
    override suspend fun finishOnboarding() {
        authenticationService.deleteAccount()
    }

    /**
     * Passes the credentials to the authentication service.
     */
    override suspend fun loginUser(userName: String, password: String) {
        authenticationService.login(userName, password)
    }

    /**
     * Sends the address with its own country code, unlike updateShippingAddress.
     */
    override suspend fun updateAddress(address: Address) {
        networkHandler.perform(
            UpdateAddressMutation(
                postalCode = address.postalCode,
                city = address.city,
                street = address.street,
                houseNumber = address.houseNumber,
                countryCode = address.countryCode,
            )
        )
    }

    /**
     * Acts only when a customer product is selected and the pick is a number import. The existing
     * import is reused or a new one is added, then updated, refreshed and the pick cleared. If an
     * earlier step throws, the pick stays.
     */
    override suspend fun checkAuthentication() {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct ?: return
        val phoneNumber = appStateProvider.appState.localState.pickedPhoneNumber ?: return

        if (phoneNumber !is PickedNumber.PickedMNPNumber) return

        val id = appStateProvider.appState.customerState.mnpImport()?.id?.value
            ?: addMNPImport(customerProduct).value

        updateMnpImport(id, phoneNumber.phoneNumber, phoneNumber.isVerified)
        refreshCustomerProduct(customerProduct)
        appStateProvider.mutateLocalState { it.copy(pickedPhoneNumber = null) }
    }

    /**
     * Returns the result of NetworkHandler.loadPdf for the URL and file.
     */
    override suspend fun uploadFile(url: String, file: File): String {
        return networkHandler.loadPdf(url, file)
    }

    /**
     * Looks in order at the loaded customer, then at the id in local state, then creates a new
     * customer. Only a newly created id is stored locally, so later calls reuse it.
     */
    override suspend fun getCustomerId(): Customer.Id {
        val customer = appStateProvider.appState.customerState.customer
        if (customer != null) return customer.id

        val idString = appStateProvider.appState.localState.customerId
        if (idString != null) return idString

        val newId = createCustomerId()
        appStateProvider.mutateLocalState { it.copy(customerId = newId) }
        return newId
    }

    /**
     * Needs a selected customer product. The policy picks the terminate mutation, and sendTan then
     * reloads the customer and refreshes the product.
     */
    override suspend fun syncContracts() {
        val customerProduct = appStateProvider.appState.selectedCustomerProduct
            ?: throw ReadableException()

        if (customerProduct.product.policy.isMobile) {
            networkHandler.perform(
                TerminateMobileCustomerProductMutation(customerProductID = customerProduct.id.value)
            )
        } else {
            networkHandler.perform(
                TerminateFNETCustomerProductMutation(customerProductID = customerProduct.id.value)
            )
        }

        sendTan()
    }

    /**
     * Without a loaded customer nothing happens. When the local consent differs from the
     * customer's stored consent, the local value is sent.
     */
    override suspend fun loadCustomerProducts() {
        val customer = appStateProvider.appState.customerState.customer ?: return
        val hasConsent = appStateProvider.appState.localState.hasGivenAdConsent

        if (hasConsent != customer.hasMarketingConsent) {
            setMarketingConsent(hasConsent)
        }
    }

    /**
     * After removal, sendTan reloads the customer and refreshes whatever customer product is
     * selected.
     */
    suspend fun remove(customerProduct: CustomerProductIdentifiable) {
        networkHandler.perform(
            RemoveCustomerProductMutation(customerProductID = customerProduct.id.value)
        )
        sendTan()
    }

    /**
     * Returns NetworkHandler's probe result for the URL.
     */
    override suspend fun isUrlReachable(url: String): Boolean {
        return networkHandler.probeFileExists(url)
    }

    companion object
}
