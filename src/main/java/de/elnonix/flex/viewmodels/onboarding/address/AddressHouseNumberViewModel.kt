/*
 * Validates a customer address remotely and, on success, announces it through a one-off event
 * stream while exposing loading and error state. validateLineAddress only checks the address.
 * saveCustomerAddress checks it, updates the pending SIM line's shipping address when one applies,
 * and then saves the customer address. Each public method runs in the view model's scope, and any
 * exception becomes the error in state.
 */
package de.elnonix.flex.viewmodels.onboarding.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.EmptyResponseException
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressHouseNumberViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {
    private val mutableState = MutableStateFlow(AddressHouseNumberState())
    val state: StateFlow<AddressHouseNumberState> = mutableState.asStateFlow()

    /**
     * Has no replay, so an address emitted while nothing collects is dropped, and emit suspends
     * until active collectors take it.
     */
    private val mutableAddressEvents = MutableSharedFlow<Address>()
    val addressEvents: SharedFlow<Address> = mutableAddressEvents.asSharedFlow()

    @Throws(EmptyResponseException::class)
    private suspend fun saveAddress(address: Address) {
        return repository.updateAddress(address)
    }

    @Throws(EmptyResponseException::class)
    private suspend fun saveLineAddress(address: Address) {
        // Continues only for a SIM-type line without an order date whose delivery flag is not
        // explicitly false. Any other line, or no line, skips the shipping update silently.
        val line = appStateProvider.appState.customerState.line()?.takeIf {
            !it.hasOrderDate &&
                    it.type == LineType.simType &&
                    it.shouldBeDelivered != false
        } ?: return
        // A missing customer or missing personal details also ends the method without error.
        val customer = appStateProvider.appState.customerState.customer ?: return
        val personalDetails = customer.details ?: return

        // The name comes from the stored customer details, while the street, house number, postal
        // code and city come from the new address.
        repository.updateShippingAddress(
            line,
            personalDetails.firstName,
            personalDetails.lastName,
            address.street,
            address.houseNumber,
            address.postalCode,
            address.city,
            ""
        )
    }

    fun validateLineAddress(address: Address) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isLoading = true) }

                repository.validateAddress(address)

                // Loading stays true until the event emit returns, because emit can suspend for
                // collectors.
                mutableAddressEvents.emit(address)
                mutableState.update { it.copy(error = null, isLoading = false) }
            } catch (error: Exception) {
                mutableState.update { it.copy(error = error, isLoading = false) }
            }
        }
    }

    fun saveCustomerAddress(address: Address) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isLoading = true) }

                // Validation runs first, so a rejected address saves nothing.
                repository.validateAddress(address)

                // The line address is written before the customer address, so a failure here
                // leaves the customer address unsaved.
                saveLineAddress(address)
                saveAddress(address)

                mutableAddressEvents.emit(address)
                mutableState.update { it.copy(error = null, isLoading = false) }
            } catch (error: Exception) {
                mutableState.update { it.copy(error = error, isLoading = false) }
            }
        }
    }
}
