/*
 * Drives a SIM activation screen. The UI feeds typed digits through simNumberChangedListener,
 * which stores them in State and marks them valid by length for the current product. Activation
 * runs in viewModelScope: it sets isLoading while it calls the repository, and on success emits a
 * Unit on activationEventFlow before clearing isLoading. Failures clear isLoading and put the
 * exception into State.error. Each activation path returns early while isLoading is set, so a
 * second call made during a running activation does nothing.
 */
package de.elnonix.flex.viewmodels.main_app.sim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.product
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimActivationViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {
    /**
     * Read from appStateProvider on every access, so length checks use whatever product the app
     * state holds at that moment.
     */
    val product: Product
        get() = appStateProvider.appState.product

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    val simNumberChangedListener: (String) -> Unit = { number ->
        mutableState.update { it.withEnteredCode(number, product) }
    }

    /**
     * Has no replay or buffer, so emit suspends until the current collectors take the event, and
     * an event emitted while nothing collects is lost.
     */
    private val activationEvents = MutableSharedFlow<Unit>()
    val activationEventFlow: SharedFlow<Unit> = activationEvents.asSharedFlow()

    /**
     * The raw text goes through Iccid.of, and only its value reaches the repository calls.
     */
    fun validateIccidAndActivateSim(iccid: String) = validateAndUpdateICCID(Iccid.of(iccid).value)
    private fun validateAndUpdateICCID(iccid: String) {
        viewModelScope.launch {
            try {
                if (mutableState.value.isLoading) return@launch

                mutableState.update { it.copy(isLoading = true, error = null) }
                // These steps run in order; if one throws, the later ones are skipped, no event is
                // emitted, and the exception ends up in error.
                repository.activateSimCard(iccid)
                repository.linkIccid(iccid)
                repository.resetCache()
                activationEvents.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false) }
                delay(100)  // let the reset loading state be emitted before the error is set
                mutableState.update { it.copy(error = e) }
            }
        }
    }

    private fun activateSim() {
        viewModelScope.launch {
            try {
                if (mutableState.value.isLoading) return@launch
                mutableState.update { it.copy(isLoading = true, error = null) }

                repository.resetCache()
                // The session is cleared and the cache reset a second time only when the customer
                // state reports that line activation is needed.
                if (appStateProvider.appState.customerState.isLineActivationNeeded()) {
                    repository.clearSession()
                    repository.resetCache()
                }
                activationEvents.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    private fun validateICCIDAndActivateSIM(iccid: String) {
        viewModelScope.launch {
            try {
                if (mutableState.value.isLoading) return@launch
                mutableState.update { it.copy(isLoading = true, error = null) }

                repository.resetCache()
                // The SIM is activated and linked only when line activation is needed; otherwise
                // only the cache reset and the event happen.
                if (appStateProvider.appState.customerState.isLineActivationNeeded()) {
                    repository.activateSimCard(iccid)
                    repository.linkIccid(iccid)
                    repository.clearSession()
                    repository.resetCache()
                }
                activationEvents.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    data class State(
        val enteredCode: String = "",
        val isEnteredCodeValid: Boolean = false,
        val isLoading: Boolean = false,
        val error: Exception? = null,
    ) {
        /**
         * Validity depends only on length: a code is valid when its length equals
         * product.numberOfICCDDigits(), whatever characters it holds. Each edit also clears a previous
         * error.
         */
        fun withEnteredCode(code: String, product: Product) = copy(
            enteredCode = code,
            isEnteredCodeValid = code.length == product.numberOfICCDDigits(),
            error = null,
        )
    }
}

/**
 * Expected ICCID length is 20 for funkProduct and 19 for any other product, so a 19-character code
 * counts as valid except under funkProduct.
 */
private fun Product.numberOfICCDDigits(): Int =
    if (this == Product.funkProduct) 20 else 19
