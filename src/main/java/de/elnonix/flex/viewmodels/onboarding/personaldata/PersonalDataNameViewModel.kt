/*
 * Holds the editable first name, last name and birthday for the onboarding personal data step,
 * seeded from the stored customer, and sends them to the backend on request. The input lambdas
 * clean the values and write them into one MutableStateFlow, which the UI reads through uiState.
 * updateCustomerRemotely reads that state, may update the SIM shipping address through
 * submitPersonalData, then creates the customer profile and signals completion through eventFlow.
 */
package de.elnonix.flex.viewmodels.onboarding.personaldata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.RegEx
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.CustomerDetails
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.views.extensions.removeMatches
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalDataNameViewModel(
    private val appStateProvider: AppStateProvider,
    private val mainAppRepository: RemoteMainAppRepository,
    tracker: Tracker
) : ViewModel() {

    /**
     * Seeded once from the stored customer details: a missing customer or name becomes an empty
     * string and a missing birth date leaves birthday null, so isValid starts false.
     */
    private val state = MutableStateFlow(
        PersonalDataState(
            firstName = appStateProvider.appState.customerState.customer?.details?.firstName.orEmpty(),
            lastName = appStateProvider.appState.customerState.customer?.details?.lastName.orEmpty(),
            birthday = appStateProvider.appState.customerState.customer?.details?.birthDate
        )
    )

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<Unit>()
    val uiState: StateFlow<PersonalDataState> = state.asStateFlow()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    init {
        tracker.trackEvent(Event.personalDataStarted)
    }

    /**
     * Disallowed characters are stripped on every change, so the state holds the cleaned text;
     * trimming happens only when the data is submitted.
     */
    val onFirstNameChange: (String) -> Unit = { firstName ->
        state.update {
            it.copy(
                firstName = firstName.removeMatches(RegEx.disallowedCharacters)
            )
        }
    }

    val onLastNameChange: (String) -> Unit = { lastName ->
        state.update {
            it.copy(
                lastName = lastName.removeMatches(RegEx.disallowedCharacters)
            )
        }
    }

    val onDateOfBirthChange: (CustomDate) -> Unit = { date -> state.update { it.copy(birthday = date) } }

    // Only a SIM line without order date that is still to be delivered gets its shipping address updated.
    private suspend fun submitPersonalData(customerDetails: CustomerDetails) {
        val customerLine = appStateProvider.appState.customerState.line() ?: return
        // shouldBeDelivered is compared with false, so a null value does not stop the update.
        if (customerLine.hasOrderDate || customerLine.type != LineType.simType || customerLine.shouldBeDelivered == false) return
        val customerAddress = appStateProvider.appState.customerState.customer?.address ?: return
        mainAppRepository.updateShippingAddress(
            line = customerLine,
            firstName = customerDetails.firstName.trim(),
            lastName = customerDetails.lastName.trim(),
            street = customerAddress.street,
            houseNumber = customerAddress.houseNumber,
            postalCode = customerAddress.postalCode,
            city = customerAddress.city,
            additionalInfo = ""
        )
    }

    fun updateCustomerRemotely() {
        viewModelScope.launch {
            try {
                val customer = appStateProvider.appState.customerState.customer
                // The stored contact email is preferred over the sign-up mail. With neither, or
                // with no birthday, the job ends silently with no event, no error and no loading
                // change.
                val email = customer?.details?.contactEmail ?: appStateProvider.appState.signUpMail ?: return@launch
                val birthDate = uiState.value.birthday ?: return@launch
                val customerDetails = CustomerDetails(
                    firstName = uiState.value.firstName,
                    lastName = uiState.value.lastName,
                    birthDate = birthDate,
                    contactEmail = email
                )
                // Unchanged details skip both remote calls and only signal completion; the
                // untrimmed names are the ones compared.
                if (customerDetails == appStateProvider.appState.customerState.customer?.details) {
                    events.emit(Unit)
                    return@launch
                }

                state.update { it.copy(error = null, isLoading = true) }

                // The shipping address update runs first; if it throws, the profile is not created
                // and the exception is stored in state.error.
                submitPersonalData(customerDetails)
                mainAppRepository.createCustomerProfile(email, birthDate, customerDetails.firstName.trim(), customerDetails.lastName.trim())

                // The event is emitted before isLoading is reset, so the reset waits until the
                // collectors have received it.
                events.emit(Unit)
                state.update { it.copy(isLoading = false) }
            } catch (exception: Exception) {
                state.update { it.copy(error = exception, isLoading = false) }
            }
        }
    }
}
