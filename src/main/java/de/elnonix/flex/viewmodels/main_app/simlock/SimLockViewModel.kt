/*
 * Holds screen state for locking and unlocking a SIM and runs the repository calls behind each
 * action in viewModelScope. Each action sets a busy flag and clears error in mutableState, awaits
 * its repository calls, then clears the flag. Any Exception instead clears the flag and is stored
 * in error. Successful actions emit a Unit on events, while isSimLocked follows the app state on
 * its own.
 */
package de.elnonix.flex.viewmodels.main_app.simlock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.hasBarredLine
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.mapState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimLockViewModel(
    private val mainAppRepository: RemoteMainAppRepository,
    appStateProvider: AppStateProvider,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * With no replay, a Unit emitted while nothing collects is dropped; with collectors, emit
     * suspends until they receive it.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: Flow<Unit> = mutableEvents

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Recomputed on each app state change; true when hasBarredLine reports a barred line for the
     * customer state.
     */
    val isSimLocked = appStateProvider.appStateFlow.mapState(viewModelScope) {
        it.customerState.hasBarredLine()
    }

    init {
        // Runs once at creation; isRefreshingCustomer is true only while sendTan is pending.
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isRefreshingCustomer = true, error = null)
                }
                mainAppRepository.sendTan()
                mutableState.update {
                    it.copy(isRefreshingCustomer = false)
                }
            } catch (e: Exception) {
                mutableState.update {
                    it.copy(isRefreshingCustomer = false, error = e)
                }
            }
        }
    }

    fun lockSim() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isChangingSimStatus = true, error = null)
                }
                mainAppRepository.clearPendingOrders()
                // Tracking and the events signal happen only after clearPendingOrders returns; if
                // it throws, neither runs.
                tracker.trackEvent(Event.simLocked)
                mutableEvents.emit(Unit)
                mutableState.update {
                    it.copy(isChangingSimStatus = false)
                }
            } catch (e: Exception) {
                mutableState.update {
                    it.copy(isChangingSimStatus = false, error = e)
                }
            }
        }
    }

    fun unlockSim() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isChangingSimStatus = true, error = null)
                }
                mainAppRepository.confirmPhoneNumber()
                tracker.trackEvent(Event.simUnlocked)
                // Runs after tracking, so if sendTan throws, simUnlocked is already tracked but no
                // events signal is sent and the error is stored.
                mainAppRepository.sendTan()
                mutableEvents.emit(Unit)
                mutableState.update {
                    it.copy(isChangingSimStatus = false)
                }
            } catch (e: Exception) {
                mutableState.update {
                    it.copy(isChangingSimStatus = false, error = e)
                }
            }
        }
    }

    /**
     * error keeps the last caught Exception until the next action starts and resets it to null.
     */
    data class State(
        val isRefreshingCustomer: Boolean = false,
        val isChangingSimStatus: Boolean = false,
        val error: Exception? = null
    )
}
