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
import de.elnonix.flex.models.currentProduct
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

/**
 * The helpers here report missing app state or empty responses as ReadableException.
 */
@Suppress("TooManyFunctions", "LargeClass")
class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val modelMapper: APIModelMapper,
    private val appStateStore: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
) : RemoteMainAppRepository {

    private val retryLimit = 5
    private val defaultCountryCode = "DE"

    /**
     * Customer details and address must both be in app state. If either is missing, this throws
     * before any request is made. The recipient name comes from the customer, not from the
     * hardware.
     */
    private suspend fun updateHardwareDeliveryAddress(hardware: Hardware): Hardware {
        val customerDetails = appStateStore.appState.customer.get()?.details ?: throw ReadableException()
        val customerAddress = appStateStore.appState.customer.get()?.address ?: throw ReadableException()

        val update = networkHandler.performMutation(
            UpdateHardwareDeliveryAddressMutation(
                hardware.id,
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
            ?.let { toHardware(it) }
            ?: throw ReadableException()

        return update
    }

    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware, deliveryProvider: DeliveryProvider): Hardware {
        // if current delivery provider already has same id that we want to change, we don't need to do anything.
        if (hardware.delivery.deliveryProviderId == deliveryProvider.id) {
            return hardware
        }

        // The hardware returned by the server replaces the caller's copy. A response without a
        // hardware fragment is treated as a failure.
        val mutation = UpdateHardwareDeliveryProviderMutation(hardwareId = hardware.id, deliveryProviderId = deliveryProvider.id)
        val update = networkHandler.performMutation(mutation).hardwareDeliveryProviderUpdate.hardwareFragment?.let { toHardware(it) }
            ?: throw ReadableException()
        return update
    }

    /**
     * Each step reads the hardware returned by the previous request, so the delivery possibilities
     * come from the updated address rather than from the hardware passed in.
     */
    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware): Hardware {
        var currentHardware = hardware
        // The delivery address is updated first, then the first offered delivery provider is selected.
        currentHardware = updateHardwareDeliveryAddress(currentHardware)
        // If the address has no delivery possibilities, or there is no address, this throws
        // ReadableException after the address change has already been sent.
        return updateHardwareDeliveryProvider(currentHardware, currentHardware.delivery.deliveryAddress?.deliveryPossibilities?.firstOrNull() ?: throw ReadableException())
    }

    private suspend fun updateIdentificationDocument(
        documentNumber: String,
        documentTypeId: String,
    ) {
        networkHandler.performMutation(
            UpdateIdentifictionnMutation(
                documentTypeId,
                documentNumber,
            )
        )
    }

    /**
     * The mutation is chosen by whether the selected product is mobile. With no selected product
     * this throws and nothing is sent.
     */
    private suspend fun setLineBarring(isEnabled: Boolean) {
        val customerProductReference = selectedCustomerProduct(appStateStore.appState) ?: throw ReadableException()

        when (customerProductReference.product.isMobile.value) {
            true ->
                networkHandler.performMutation(
                    MobileCustomerProductChangeLineBarringMutation(
                        customerProductId = customerProductReference.id,
                        isEnabled = isEnabled
                    )
                )
            false ->
                networkHandler.performMutation(
                    FNETCustomerProductChangeLineBarringMutation(
                        customerProductId = customerProductReference.id,
                        isEnabled = isEnabled
                    )
                )
        }
    }

    private suspend fun updateMnpImport(
        importId: String,
        phoneNumber: PhoneNumber,
        mnpPhoneNumberVerified: Boolean
    ) {
        // The number is sent as its normalized digits, the same as in updatePoolNumber.
        networkHandler.performMutation(
            UpdateMNPImportMutation(
                mnpImportID = importId,
                msisdn = phoneNumber.normalizedDigits,
                verified = mnpPhoneNumberVerified
            )
        )
    }

    private suspend fun updatePoolNumber(
        phoneNumber: PhoneNumber,
        phoneNumberId: String
    ) {
        networkHandler.performMutation(
            UpdatePoolNumberMutation(
                msisdn = phoneNumber.normalizedDigits,
                phoneNumberId = phoneNumberId,
            )
        )
    }

    /**
     * Whether the product is mobile is read from the current product in app state, not from the
     * line. For mobile products this returns without sending a request.
     */
    private suspend fun updateSimShouldBeDelivered(line: Line, shouldBeDelivered: Boolean) {
        if (currentProduct(appStateStore.appState).isMobile.value) {
            // Mobile products are skipped
            return
        }
        networkHandler.performMutation(
            UpdateSIMShouldBeDeliveredMutation(
                customerProductServiceId = line.id,
                shouldBeDelivered = shouldBeDelivered
            )
        )
    }

    /**
     * Only mobile products can take a number import; any other product throws before a request is
     * sent. The product is refreshed before returning, and the import's transaction id is returned
     * as the number id.
     */
    private suspend fun addMNPImport(reference: CustomerProductReference): MobileNumber.Id {
        if (!reference.product.isMobile.value) throw ReadableException()
        val txnId = networkHandler.performMutation(AddMNPImportMutation(reference.id)).mnpImportAddToCustomerProduct.transactionId
        refreshCustomerProduct(reference)
        return MobileNumber.Id(txnId)
    }

    companion object
}
