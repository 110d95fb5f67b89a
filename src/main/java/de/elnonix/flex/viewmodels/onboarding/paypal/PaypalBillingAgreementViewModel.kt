/*
 * Runs the PayPal approval flow for the screen and exposes loading and error state.
 * requestPaypalApprovalChallenge asks the repository for a challenge built from the configured
 * success and cancel URLs, then emits its URL for the UI to open. The UI then passes the return
 * URL to handleReturnUrl. On success that reads the challenge id kept in local app state, clears
 * it, calls the repository with it, refreshes customer data and signals completion. Any other
 * return URL only clears the stored id.
 */
package de.elnonix.flex.viewmodels.onboarding.paypal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.product_services.FeeProductService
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

class PaypalBillingAgreementViewModel(
    private val repository: RemoteMainAppRepository,
    private val buildConfigProvider: BuildConfigProvider,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Only changed through update with copy, so unnamed fields keep their values. Each job sets
     * isLoading and clears error first, then resets isLoading or stores the caught exception.
     */
    private val mutableState: MutableStateFlow<PaypalBillingAgreementState> =
        MutableStateFlow(PaypalBillingAgreementState())
    val state: StateFlow<PaypalBillingAgreementState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for collectors and drops the value if none are
     * collecting, so the screen must collect before triggering the flow.
     */
    private val mutableCompletion: MutableSharedFlow<Unit> = MutableSharedFlow()
    val completion: SharedFlow<Unit> = mutableCompletion.asSharedFlow()

    private val mutableApprovalUrl: MutableSharedFlow<String> = MutableSharedFlow()
    val approvalUrl: SharedFlow<String> = mutableApprovalUrl.asSharedFlow()

    /**
     * Null whenever app state has no payment method.
     */
    private val paypalEmail: StateFlow<String?> = appStateProvider.appStateFlow
            .mapState(viewModelScope) { it.customerState.paymentMethod?.email }

    private val mutableFeeProductService: MutableLiveData<FeeProductService> = MutableLiveData()
    val feeProductService: LiveData<FeeProductService?> =
        appStateProvider.appStateLiveData.map { it.orderFee }

    /**
     * With no stored challenge id this returns at once, leaving state untouched. The id is cleared
     * before the repository calls, so it stays cleared even if they fail.
     */
    private fun activatePaypalPaymentAgreement() {
        val challengeId = appStateProvider.appState.localState.paypalChallengeID ?: return

        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }

                appStateProvider.mutateLocalState { it.copy(paypalChallengeID = null) }
                repository.cancelContract(challengeId.value)
                repository.refreshCustomerData()

                mutableState.update { it.copy(isLoading = false) }
                // Emitted only after both repository calls have succeeded.
                mutableCompletion.emit(Unit)
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    private fun resetApprovalChallenge() {
        viewModelScope.launch {
            appStateProvider.mutateLocalState { it.copy(paypalChallengeID = null) }
        }
    }

    private fun fetchProductServices() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                repository.refreshCustomerData()
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    fun handleReturnUrl(url: String) {
        // Case-sensitive prefix match, so a success URL with a query string appended still counts.
        // The cancel URL or any other URL goes to the reset branch.
        if (url.startsWith(buildConfigProvider.paypalPaymentAgreementSuccess, false)) {
            activatePaypalPaymentAgreement()
        } else {
            resetApprovalChallenge()
        }
    }

    fun requestPaypalApprovalChallenge() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }

                val challenge = repository.startPaypalApproval(
                    buildConfigProvider.paypalPaymentAgreementSuccess,
                    buildConfigProvider.paypalPaymentAgreementCancel
                )

                // The URL goes out before isLoading is reset. An exception here is reported as a
                // failed event.
                mutableApprovalUrl.emit(challenge.url)

                mutableState.update { it.copy(isLoading = false) }
                tracker.trackEvent(Event.changePaypal(Event.Status.finished))
            } catch (e: Exception) {
                tracker.trackEvent(Event.changePaypal(Event.Status.failed))
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
