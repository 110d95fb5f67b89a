/*
 * Holds an editable contact email and marketing-consent choice, seeded from the current customer
 * in app state, and submits only the parts that differ from their starting values. The UI reads
 * uiState, writes through setContactEmail and setAdConsentGranted, then calls
 * updateEmailAndAdConsent. That call shows loading, calls the repository and mirrors consent into
 * local state. It emits one Unit on events after success, and any exception ends loading and is
 * stored as the state's error.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.RegEx
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.utils.mapState
import de.elnonix.flex.views.extensions.isValidEmail
import de.elnonix.flex.views.extensions.removeMatches

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeEmailViewModel(
    private val buildConfigProvider: BuildConfigProvider,
    private val mainAppRepository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {
    private val accountEmail = appStateProvider.appStateFlow
        .mapState(viewModelScope) { it.signUpMail }

    /**
     * Without a loaded customer the state starts from defaults, so the starting email is empty and
     * the starting consent is false.
     */
    private val mutableUiState =
        MutableStateFlow(appStateProvider.appState.customerState.customer?.let(::State) ?: State())

    val uiState = mutableUiState.asStateFlow()

    /**
     * Each edit clears any earlier error. Matches are removed before trimming, so whitespace left
     * at the ends after removal is trimmed too.
     */
    val setContactEmail: (String) -> Unit = { value ->
        mutableUiState.update { state ->
            state.copy(
                error = null,
                contactEmail = value.removeMatches(RegEx.disallowedCharacters).trim()
            )
        }
    }
    val setAdConsentGranted: (Boolean) -> Unit = { value ->
        mutableUiState.update { it.copy(isAdConsentGranted = value) }
    }

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    private fun update(transform: State.() -> State) = mutableUiState.update(transform)

    fun updateEmailAndAdConsent() {
        viewModelScope.launch {
            try {
                update { copy(isLoading = true, error = null) }
                // A changed but invalid email is skipped without an error, while a consent change
                // is still sent.
                if (uiState.value.isContactEmailChanged() && uiState.value.isContactEmailValid()) {
                    mainAppRepository.updateEmail(uiState.value.contactEmail.trim())
                }
                if (uiState.value.hasAdConsentChanged()) {
                    val hasAdConsentGranted = uiState.value.isAdConsentGranted
                    mainAppRepository.setMarketingConsent(hasAdConsentGranted)
                    // Local consent changes only after the remote call returns, because a thrown
                    // exception jumps straight to the catch.
                    appStateProvider.mutateLocalState { it.copy(hasGivenAdConsent = hasAdConsentGranted) }
                }
                if (!buildConfigProvider.isFlexFlavour) mainAppRepository.sendTan()
                // With no collector subscribed, emit returns at once and the event is lost.
                // isLoading is reset only after emit returns.
                mutableEvents.emit(Unit)
                update { copy(isLoading = false) }
            } catch (error: Exception) {
                update { copy(error = error, isLoading = false) }
            }
        }
    }

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val initialContactEmail: String = "",
        val contactEmail: String = "",
        val initialIsAdConsentGranted: Boolean = false,
        val isAdConsentGranted: Boolean = false
    ) {
        /**
         * Initial and current fields take the same customer values, so nothing counts as changed
         * until the user edits; missing details give an empty email.
         */
        constructor(customer: Customer) : this(
            initialContactEmail = customer.details?.contactEmail.orEmpty(),
            contactEmail = customer.details?.contactEmail.orEmpty(),
            initialIsAdConsentGranted = customer.hasMarketingConsent,
            isAdConsentGranted = customer.hasMarketingConsent
        )

        fun hasAdConsentChanged() = isAdConsentGranted != initialIsAdConsentGranted
        fun isContactEmailChanged() = contactEmail != initialContactEmail
        fun isContactEmailValid() = contactEmail.isNotBlank() && contactEmail.isValidEmail()
        /**
         * Example: starting consent false, email now "abc". Toggling consent to true makes
         * canSubmit true even though the email is invalid, and submitting sends only the consent.
         */
        fun canSubmit(): Boolean = !isLoading && (hasAdConsentChanged() || (isContactEmailChanged() && isContactEmailValid()))
    }
}
