/*
 * Drives a sign-up confirmation screen by keeping the typed passcode plus busy and error flags in
 * one StateFlow, and exposes the unconfirmed user's email from the app state store. confirm,
 * resendConfirmationCode and resetUserState each launch a coroutine in viewModelScope that raises
 * its own busy flag, calls the repository, then lowers the flag on success or stores the caught
 * exception on failure. A successful confirm clears the unconfirmed user from local state, emits
 * one event, and then tracks a finished sign-up.
 */
package de.elnonix.flex.viewmodels.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserConfirmationViewModel(
    private val appStateStore: AppStateStore,
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker,
) : ViewModel() {
    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Editing the passcode also drops any earlier error, so a failure from a previous attempt
     * stops showing once the user types again.
     */
    val onPasscodeChanged: (String) -> Unit = { passcode ->
        mutableState.update {
            it.copy(
                passcode = passcode,
                error = null,
            )
        }
    }

    /**
     * Yields null whenever local state has no unconfirmed user.
     */
    val email: StateFlow<String?> = appStateStore.appStateFlow.mapState(viewModelScope) {
        it.localState.unconfirmedUser?.email
    }

    /**
     * Created with no replay or buffer, so an emission made while nothing is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    fun confirm() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(
                        isConfirming = true,
                        error = null,
                    )
                }

                // If unlockWithCode throws, the local-state change, the event and the tracking are
                // all skipped, and the catch records the error.
                val passcode = state.value.passcode
                repository.unlockWithCode(passcode)

                // The unconfirmed user is removed before the event goes out.
                appStateStore.mutateLocalState {
                    it.copy(unconfirmedUser = null)
                }
                mutableEvents.emit(Unit)
                mutableState.update {
                    it.copy(isConfirming = false)
                }

                tracker.trackEvent(Event.signup(status = Event.Status.finished))
            } catch (exception: Exception) {
                mutableState.update {
                    it.copy(
                        isConfirming = false,
                        error = exception,
                    )
                }
            }
        }
    }

    fun resendConfirmationCode() {
        viewModelScope.launch {
            try {
                // Resending empties the passcode, so isSubmittable turns false until six
                // characters are typed again.
                mutableState.update {
                    it.copy(
                        passcode = "",
                        isResendingCode = true,
                        error = null,
                    )
                }
                repository.hasStoredCredentials()
                mutableState.update {
                    it.copy(
                        isResendingCode = false,
                    )
                }
            } catch (exception: Exception) {
                mutableState.update {
                    it.copy(
                        isResendingCode = false,
                        error = exception,
                    )
                }
            }
        }
    }

    fun resetUserState() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(
                        isResetting = true,
                        error = null,
                    )
                }

                // The voucher survives clearing the local data.
                val voucher = appStateStore.appState.localState.voucher
                // If clearing throws, the saved voucher is not written back.
                repository.clearLocalData()
                appStateStore.mutateLocalState {
                    it.copy(voucher = voucher)
                }

                mutableState.update {
                    it.copy(
                        isResetting = false,
                    )
                }
            } catch (exception: Exception) {
                mutableState.update {
                    it.copy(
                        isResetting = false,
                        error = exception,
                    )
                }
            }
        }
    }

    data class State(
        val passcode: String = "",
        val isConfirming: Boolean = false,
        val isResendingCode: Boolean = false,
        val isResetting: Boolean = false,
        val error: Exception? = null,
    ) {
        /**
         * Each operation has its own flag, so the state stays busy until every running operation
         * has finished.
         */
        val isBusy get() = isConfirming || isResendingCode || isResetting

        /**
         * Needs exactly six characters while idle: "12345" and "1234567" fail, "123456" passes.
         */
        val isSubmittable get() = !isBusy && passcode.length == 6 && !isResendingCode
    }
}
