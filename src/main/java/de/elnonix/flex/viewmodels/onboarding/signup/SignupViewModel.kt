/*
 * Drives a signup form: three setter lambdas keep the email, password and ad-consent choice in a
 * single `State` flow, and three actions run coroutine requests against the repository. Every
 * action follows the same order: set `isLoading`, do remote work, update the shared app state,
 * emit a bare `Unit` on `events` to signal success, then clear `isLoading`. On failure,
 * `isLoading` is cleared and the exception is kept in `State.error` for display.
 */
package de.elnonix.flex.viewmodels.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.RegEx
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.UnconfirmedUser
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.flex.viewmodels.utils.PasswordValidator.PasswordCharacteristics
import de.elnonix.flex.views.extensions.removeMatches
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignupViewModel(
    private val appStateProvider: AppStateProvider,
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker,
    private val validator: PasswordValidator,
) : ViewModel() {

    /**
     * Immutable snapshot of the form; every change replaces it through `copy`, so collectors of
     * `state` always see a consistent set of fields.
     */
    data class State(
        val email: String = "",
        val password: String = "",
        val characteristics: PasswordCharacteristics = PasswordCharacteristics(),
        val isAdConsentGranted: Boolean = false,
        val isLoading: Boolean = false,
        val error: Exception? = null,
    ) {
        // A valid password and a non-blank email are required while no request is running.
        val isSubmittable: Boolean
            get() = characteristics.valid && !isLoading && email.isNotBlank()
    }

    private val mutableState = MutableStateFlow(State())
    /**
     * Default `MutableSharedFlow` has no replay, so a success signal emitted while nothing
     * collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()

    val state: StateFlow<State> = mutableState.asStateFlow()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()
    val setPassword = { password: String ->
        mutableState.update {
            // Validation runs on every change, so `characteristics`, and with it `isSubmittable`,
            // always matches the current text.
            it.copy(password = password, characteristics = validator.validate(password), error = null)
        }
    }
    val setAdConsentGranted = { agreed: Boolean ->
        mutableState.update {
            it.copy(isAdConsentGranted = agreed)
        }
    }
    val setEmail = { email: String ->
        mutableState.update {
            it.copy(email = email.removeMatches(RegEx.disallowedCharacters).trim(), error = null)
        }
    }

    init {
        // Tracked once per ViewModel instance, when it is created.
        tracker.trackEvent(Event.signup(Event.Status.started))
    }

    fun cognitoSignup() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Read after the update, so the snapshot already has `isLoading` true, and later
                // edits do not change this request.
                val currentState = mutableState.value
                val email = currentState.email.lowercase().trim()
                val password = currentState.password
                val adConsentGranted = currentState.isAdConsentGranted
                val customerId = repository.getCustomerId()

                val authState = repository.signUp(customerId.value, email, password)

                appStateProvider.mutateLocalState {
                    it.copy(
                        hasGivenAdConsent = adConsentGranted,
                        unconfirmedUser = if (authState == AuthenticationService.SignUpState.UNCONFIRMED) {
                            UnconfirmedUser(customerId, email)
                        } else {
                            it.unconfirmedUser
                        },
                    )
                }
                // Emitted before `isLoading` is cleared, so the form stays non-submittable while
                // collectors react.
                mutableEvents.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (exception: Exception) {
                tracker.trackEvent(Event.signup(Event.Status.failed))
                mutableState.update { it.copy(isLoading = false, error = exception) }
            }
        }
    }

    /**
     * Loads customer data without creating an account and without storing the ad-consent choice
     * locally.
     */
    fun skipCognito() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                val customerId = repository.getCustomerId()
                repository.loadCustomerData(customerId.value)
                mutableEvents.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (exception: Exception) {
                tracker.trackEvent(Event.signup(Event.Status.failed))
                mutableState.update { it.copy(isLoading = false, error = exception) }
            }
        }
    }

    fun updateAdConsent() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, error = null) }
            try {
                val currentState = mutableState.value
                val adConsentGranted = currentState.isAdConsentGranted

                // The local flag is written only after the remote call returns, so a failure
                // leaves local state unchanged; unlike the other actions, failures here are not
                // tracked.
                repository.setMarketingConsent(adConsentGranted)

                appStateProvider.mutateLocalState {
                    it.copy(hasGivenAdConsent = adConsentGranted)
                }
                mutableEvents.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (exception: Exception) {
                mutableState.update { it.copy(isLoading = false, error = exception) }
            }
        }
    }
}
