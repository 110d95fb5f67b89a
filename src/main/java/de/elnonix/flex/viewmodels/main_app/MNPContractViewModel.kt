/*
 * Drives the number-porting order screen by exposing a loading, error and verified state plus a
 * one-shot event stream. orderMNP sets the loading state, runs the port request, then either emits
 * a completion event or stores the failure. The verified flag comes from app state.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.customer_product_services.MNPContractType
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MNPContractViewModel(
    private val mainAppRepository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val isVerified: Boolean = false
    )

    /**
     * The verified flag is read from app state only once, here, so later app-state changes do not
     * update it.
     */
    private val mutableState = MutableStateFlow(
        State(isVerified = appStateProvider.appState.customerState.mnp?.sourceContract?.isMobileNumberVerified ?: false)
    )

    val state: StateFlow<State> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()

    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    /**
     * Returns the feature preview URL for the contract type; a null type gives null.
     */
    fun getContractId(contractType: MNPContractType?): String? =
        when (contractType) {
            MNPContractType.POSTPAID -> appStateProvider.appState.features.mnpPostpaidPreviewUrl
            MNPContractType.PREPAID -> appStateProvider.appState.features.mnpPrepaidPreviewUrl
            else -> null
        }

    fun orderMNP(
        contractType: MNPContractType,
        provider: MNPProvider
    ) {
        viewModelScope.launch {
            try {
                // Clears any earlier error so that a retry starts fresh.
                mutableState.update { it.copy(isLoading = true, error = null) }

                // These three calls run in order; if one throws, the rest and the event are
                // skipped.
                mainAppRepository.portNumber(provider, contractType.typeName)
                mainAppRepository.restoreSession()
                mainAppRepository.sendTan()

                // The flow has no replay buffer, so only collectors active at this moment receive
                // the event.
                mutableEvents.emit(Unit)

                mutableState.update { it.copy(isLoading = false) }

            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
