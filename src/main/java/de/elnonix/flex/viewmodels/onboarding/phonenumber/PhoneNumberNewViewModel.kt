/*
 * Drives a screen that searches phone numbers for a pattern and reserves one by requesting phone
 * verification through the repository. Both actions report progress, results and errors through
 * one State flow. Each action returns at once if it is called while a search is loading or a
 * reservation is busy. Choosing a number emits Unit on events, whether it is newly reserved or
 * already selected.
 */
package de.elnonix.flex.viewmodels.onboarding.phonenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.selectedPhoneNumber
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneNumberNewViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Shared by both actions: isLoading marks a running search, busyNumber marks a running
     * reservation.
     */
    data class State(
        val reservedNumber: PhoneNumber? = null,
        val phoneNumbers: List<PhoneNumber> = emptyList(),
        val isLoading: Boolean = false,
        val busyNumber: PhoneNumber? = null,
        val error: Exception? = null,
    ) {
        // This state is reached initially when we haven't searched yet or got an empty list
        val isIdle: Boolean
            get() = !isLoading && (phoneNumbers.isEmpty() || phoneNumbers == listOfNotNull(reservedNumber))

        val isBusy: Boolean get() = busyNumber != null
    }

    /**
     * Seeds reservedNumber from the app state once. Later changes to the selection reach only
     * selectedNumber.
     */
    private val mutableState = MutableStateFlow(State(reservedNumber = appStateProvider.appState.selectedPhoneNumber))

    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()

    // This conveys that a phone number is selected via emitting an event
    val events = mutableEvents.asSharedFlow()

    /**
     * Follows the selected number in the app state and is compared against each reservation
     * request.
     */
    val selectedNumber = appStateProvider.appStateFlow.mapState(viewModelScope) { it.selectedPhoneNumber }

    private var lastPattern = ""

    fun fetchDesiredPhoneNumbers(pattern: String) {
        // Both flags are checked, so a search and a reservation cannot be started while the other
        // is in progress.
        if (state.value.isLoading || state.value.isBusy) return

        viewModelScope.launch {
            // Clears the previous error so a retry does not keep showing it while loading.
            mutableState.update { it.copy(isLoading = true, error = null) }

            try {
                val phoneNumbers = repository.searchPhoneNumbers(pattern)

                mutableState.update {
                    it.copy(
                        phoneNumbers = phoneNumbers,
                        isLoading = false,
                    )
                }
            } catch (e: Exception) {
                // Search failures keep the old phoneNumbers list and only record the error.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    fun reservePhoneNumber(phoneNumber: PhoneNumber) {
        if (state.value.isLoading || state.value.isBusy) return

        viewModelScope.launch {
            try {
                // Do not make a new reservation when the user choose the already selected number again
                if (selectedNumber.value == phoneNumber) {
                    // Signals the selection without calling the repository or touching state.
                    mutableEvents.emit(Unit)
                    return@launch
                }

                tracker.trackEvent(Event.ecommerceSelectSearchedNumber)

                mutableState.update { state -> state.copy(busyNumber = phoneNumber) }

                repository.requestPhoneVerification(phoneNumber)

                // The event goes out before the state update, so observers may react while
                // busyNumber is still set.
                mutableEvents.emit(Unit)

                // Leaves only the reserved number in the list. With reservedNumber X and
                // phoneNumbers [X], isIdle becomes true again.
                mutableState.update { state ->
                    state.copy(
                        reservedNumber = phoneNumber,
                        phoneNumbers = listOf(phoneNumber),
                        busyNumber = null,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // Failures in verification or event emission clear busyNumber and keep the earlier
                // reservation.
                mutableState.update { state -> state.copy(busyNumber = null, error = e) }
            }
        }
    }

    companion object
}
