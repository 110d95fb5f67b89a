/*
 * Holds the change-password form state and submits it through the repository. Both change lambdas
 * write typed text into one StateFlow and clear any earlier error; only the new password is run
 * through the validator, on every change. changePassword reads both passwords from that state,
 * records started, finished or failed tracking events, and reports success by emitting on the
 * shared flow.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker,
    private val validator: PasswordValidator
) : ViewModel() {
    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val characteristics: PasswordValidator.PasswordCharacteristics =
            PasswordValidator.PasswordCharacteristics(),
        val oldPassword: String = "",
        val newPassword: String = ""
    ) {
        /**
         * True only when no request is running, the validator marked the new password valid and
         * the old password has non-whitespace text.
         */
        val canChangePassword: Boolean
            get() =
                !isLoading && characteristics.valid && oldPassword.isNotBlank()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Carries a one-shot success signal; with no replay, a collector that subscribes after the
     * emit never sees it.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    val onOldPasswordChange: (String) -> Unit = { oldPassword ->
        mutableState.update { it.copy(oldPassword = oldPassword, error = null) }
    }
    val onNewPasswordChange: (String) -> Unit = { newPassword ->
        mutableState.update {
            it.copy(
                characteristics = validator.validate(newPassword),
                newPassword = newPassword,
                error = null
            )
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            try {
                tracker.trackEvent(Event.changePassword(Event.Status.started))
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Both passwords are read from the state as it stands after the loading update.
                repository.changeLoginPassword(
                    mutableState.value.oldPassword,
                    mutableState.value.newPassword
                )
                // The success signal is emitted before isLoading is reset to false.
                events.emit(Unit)
                tracker.trackEvent(Event.changePassword(Event.Status.finished))
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                tracker.trackEvent(Event.changePassword(Event.Status.failed))
                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }
}
