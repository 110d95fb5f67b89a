/*
 * Drives a login screen: the state flow holds the typed email, password, busy flag and last error,
 * and the two change lambdas clear that error on each edit. loginAndRefreshCustomer and
 * skipCognito run the same sequence in viewModelScope: set busy, authenticate or load a customer,
 * request a TAN, then emit one Unit on events. An exception on either path is stored in the state
 * and followed by clearLocalData.
 */
package de.elnonix.flex.viewmodels.onboarding.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.UserNotFoundException
import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel(
    appVersionProvider: AppVersionProvider,
    repository: RemoteMainAppRepository,
) : ViewModel() {
    private val remoteRepository: RemoteMainAppRepository = repository

    private val loginState = MutableStateFlow(LoginState())
    val uiState: StateFlow<LoginState> = loginState.asStateFlow()

    val onEmailChange = { text: String ->
        loginState.update { it.copy(email = text, error = null) }
    }
    val onPasswordChange = { text: String ->
        loginState.update { it.copy(password = text, error = null) }
    }

    val appVersion = appVersionProvider.version

    /**
     * With no replay or buffer, emit waits for current collectors, and the event is lost if none
     * is collecting.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: Flow<Unit> = mutableEvents

    suspend fun login(email: String, password: String) {
        try {
            remoteRepository.loginUser(email.lowercase().trim(), password)
        } catch (ex: UserNotFoundException) {
            // Retry with the address as typed when it contains upper-case letters
            if (email != email.lowercase()) {
                remoteRepository.loginUser(email.trim(), password)
            } else {
                throw ex
            }
        }
    }

    fun loginAndRefreshCustomer() {
        // Read before launch, so edits made while the request runs do not change the credentials
        // sent.
        val email = uiState.value.email.trim()
        val password = uiState.value.password

        viewModelScope.launch {
            try {
                loginState.update { it.copy(error = null, isBusy = true) }
                login(email, password)
                remoteRepository.sendTan()
                mutableEvents.emit(Unit)
                loginState.update { it.copy(isBusy = false) }
            } catch (ex: Exception) {
                // Catching Exception covers a failure from any step, including sendTan, and resets
                // busy.
                loginState.update { it.copy(error = ex, isBusy = false) }
                remoteRepository.clearLocalData()
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            remoteRepository.clearLocalData()
        }
    }

    fun skipCognito(customerId: String) {
        viewModelScope.launch {
            try {
                loginState.update { it.copy(error = null, isBusy = true) }
                remoteRepository.loadCustomerData(customerId)
                remoteRepository.sendTan()
                mutableEvents.emit(Unit)
                loginState.update { it.copy(isBusy = false) }
            } catch (ex: Exception) {
                loginState.update { it.copy(error = ex, isBusy = false) }
                remoteRepository.clearLocalData()
            }
        }
    }
}
