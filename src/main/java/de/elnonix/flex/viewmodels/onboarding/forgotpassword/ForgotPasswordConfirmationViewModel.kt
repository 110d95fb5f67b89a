/*
 * Drives the final step of a password reset. Each edit of the passcode or new password produces a
 * new immutable State and reruns the password validator. continuePasswordReset sends both values
 * to the repository only when State.isValid holds. A successful reset is signalled once through
 * resetSuccess, and failures stay in State.error until the next edit clears them.
 */
package de.elnonix.flex.viewmodels.onboarding.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ForgotPasswordConfirmationViewModel(
    private val repository: RemoteMainAppRepository,
    private val validator: PasswordValidator,
) : ViewModel() {

    data class State(
        val passcode: String = "",
        val password: String = "",
        val characteristics: PasswordValidator.PasswordCharacteristics = PasswordValidator.PasswordCharacteristics(),
        val isLoading: Boolean = false,
        val error: Exception? = null
    ) {
        /**
         * For example, a five-character passcode keeps the form invalid even with a valid
         * password, and a running request also makes it invalid.
         */
        val isValid get() = !isLoading && passcode.length == 6 && characteristics.valid
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    val onPasscodeChange: (String) -> Unit = { passcode ->
        mutableState.update { it.copy(passcode = passcode, error = null) }
    }
    val onPasswordChange: (String) -> Unit = { password ->
        mutableState.update { it.copy(
            password = password,
            characteristics = validator.validate(password),
            error = null
        ) }
    }

    /**
     * With no replay or buffer, emit waits for current collectors, and the event is dropped when
     * none is collecting.
     */
    private val mutableResetSuccess = MutableSharedFlow<Unit>()
    val resetSuccess: SharedFlow<Unit> = mutableResetSuccess.asSharedFlow()

    fun continuePasswordReset() {
        // The values are read before launching, so the request uses exactly the input that passed
        // the check below.
        val value = mutableState.value
        val password = value.password
        val passcode = value.passcode
        if(!value.isValid) return
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                repository.resetPassword(
                    confirmationCode = passcode,
                    newPassword = password
                )
                // Success is emitted before isLoading is reset, so collectors receive it while the
                // state is still marked as loading.
                mutableResetSuccess.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
