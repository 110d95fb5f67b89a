/*
 * Keeps Pushalot subscriptions in step with the current customer id and reports failures through
 * one errors LiveData. App state is mapped to a customer id, deduplicated and shared eagerly, and
 * the init collector passes each new id (or null) to the interactor's sync. Product switching,
 * customer refresh and registration each launch on viewModelScope. Exceptions from these calls are
 * stored in errors instead of being rethrown.
 */
package de.elnonix.flex.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.repositories.RemoteMainAppRepository

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class PushalotViewmodel(
    private val appStateProvider: AppStateProvider,
    private val mainAppRepository: RemoteMainAppRepository,
    private val pushalotInteractor: PushalotInteractor,
) : ViewModel() {

    /**
     * Because of distinctUntilChanged, app state updates that keep the same id (say "A" then "A")
     * cause no new sync. Eager sharing starts collection when the ViewModel is constructed, even
     * without observers.
     */
    private val customerIds: SharedFlow<Customer.Id?> = appStateProvider
        .appStateLiveData
        .map { appState ->
            appState.customerState.customer?.id?.value?.let { Customer.Id(it) }
        }
        .asFlow()
        .distinctUntilChanged()
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 1,
        )

    /**
     * Each caught exception replaces the previous value.
     */
    private val mutableErrors = MutableLiveData<Exception?>(null)
    val errors: LiveData<Exception?> = mutableErrors

    init {
        // Sync the Pushalot subscriptions whenever the customer id changes
        viewModelScope.launch {
            customerIds.collect {
                updateCustomerId(it?.value)
            }
        }
    }

    /**
     * A null id is passed through unchanged when no customer is present.
     */
    private suspend fun updateCustomerId(customerId: String?) {
        try {
            pushalotInteractor.syncSubscriptions(customerId)
        } catch (e: Exception) {
            mutableErrors.value = e
        }
    }

    fun changeCustomerProduct(productId: CustomerProduct.Id) {
        viewModelScope.launch {
            // The customer is read once, when the coroutine starts.
            val customer = appStateProvider.appState.customerState.customer

            // Only switch to a product that is referenced by the current customer
            if (customer?.customerProductReferences?.firstOrNull { it.id == productId } != null) {
                // Store the newly selected product id in the local app state
                appStateProvider.mutateLocalState {
                    // copy keeps every other local state field as it was.
                    it.copy(selectedCustomerProductId = productId)
                }
            }

            // Refresh customer data
            refreshCustomer()
        }
    }

    /**
     * When not signed in, the method returns before launching anything, so no error is reported.
     */
    fun refreshCustomer() {
        // Only refresh for a signed-in customer
        if (!appStateProvider.appState.isSignedIn) {
            return
        }

        viewModelScope.launch {
            try {
                mainAppRepository.sendTan()
            } catch (e: Exception) {
                mutableErrors.value = e
            }
        }
    }

    /**
     * Registers the app at the Pushalot backend.
     */
    fun register() {
        viewModelScope.launch {
            try {
                pushalotInteractor.register()
            } catch (e: Exception) {
                mutableErrors.value = e
            }
        }
    }

}
