package de.elnonix.flex.viewmodels.onboarding.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.views.extensions.isValidEmail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * View model for the forgot password screens.
 *
 * @property repository the repository to be used to communicate with the server
 */
class ForgotPasswordViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {

    /**
     * The state of the forgot password view model.
     *
     * @property email the email address
     * @property isLoading whether the data is loading
     * @property error an error, if any
     * @property isValid whether the email is valid and nothing is loading
     */
    data class State(
        val email: String = "",
        val isLoading: Boolean = false,
        val error: Exception? = null,
    ) {

        /**
         * False while a request runs, and false for any email that isValidEmail rejects.
         */
        val isValid: Boolean
            get() = !isLoading && email.isValidEmail()

    }

    /**
     * The state of the forgot password view model.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * The events of the forgot password view model.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Handles email changes.
     */
    val onEmailChange = { email: String ->
        mutableState.update { it.copy(email = email, error = null) }
    }

    /**
     * Requests a passcode for the entered email address.
     *
     * Loads data from the repository and updates the state accordingly.
     * Loading and error state are updated accordingly.
     * If successful, an event is emitted.
     */
    fun requestPasscode() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Sends the email lowercased with the default locale. The result is ignored, so
                // only a thrown exception counts as failure.
                repository.isEmailAvailable(state.value.email.lowercase(Locale.getDefault()))
                // No replay or buffer: with no collector, emit returns at once and the event is
                // lost.
                mutableEvents.emit(Unit)
                // Loading is cleared only after emit returns, so a suspended emit keeps isLoading
                // true.
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

}
