/*
 * Runs the onboarding product setup as one coroutine that calls repository steps in a fixed order
 * and reports progress through LiveData. Observers see loading while it runs, the exception that
 * stopped it in error, and a result Event of true or false. A step that throws ends the chain
 * there and skips the rest.
 */
package de.elnonix.flex.viewmodels.onboarding.productsetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.Event
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.voucherForCurrentProduct
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.launch

class ProductSetupViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val errorState = MutableLiveData<Exception?>()
    val error: LiveData<Exception?> = errorState

    private val resultEventState = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> = resultEventState

    fun startProductSetup() {
        viewModelScope.launch {
            // Already running: leave, before the try, so the running setup keeps its loading state
            if (loadingState.value == true) return@launch
            try {
                // Clears an earlier failure before a retry, so observers do not see a stale
                // exception while loading.
                errorState.value = null
                loadingState.value = true
                repository.sendTan()

                val anzeigeAddress: Address? = appStateProvider.appState.localState.address
                // Sends the locally held address only when the customer record has none, so an
                // existing address is not overwritten.
                if (anzeigeAddress != null && appStateProvider.appState.customerState.customer?.address == null) {
                    repository.updateAddress(anzeigeAddress)
                }
                repository.getCustomerProduct()
                repository.loadCustomerProducts()
                repository.confirmOrder()
                repository.syncAccount()

                repository.checkAuthentication()

                val activeLine = repository.getActiveLine()
                // For a SIM-type line, a voucher for the current product assigns a SIM to the
                // line; without a voucher the line is cancelled.
                if (activeLine.type == LineType.simType) {
                    appStateProvider.appState.voucherForCurrentProduct?.let {
                        repository.assignSimToLine(activeLine, it.value)
                    } ?: repository.cancelLine(activeLine)
                }
                resultEventState.value = Event(true)
            } catch (e: Exception) {
                errorState.value = e
                resultEventState.value = Event(false)
            } finally {
                // Runs on success and failure alike, which lets the guard above accept the next
                // call.
                loadingState.value = false
            }
        }
    }
}
