/*
 * Exposes bill items from the remote repository to the UI as LiveData, along with a loading flag
 * and the last error. Each call to loadBillItems clears the old error, then sets loading. If the
 * fetch fails, the previous list stays in place.
 */
package de.elnonix.flex.viewmodels.billinghistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.elnonix.flex.models.BillItem
import de.elnonix.flex.repositories.RemoteMainAppRepository

class BillingHistoryViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableBillItems = MutableLiveData(listOf<BillItem>())
    val billItems: LiveData<List<BillItem>> = mutableBillItems

    private val mutableError = MutableLiveData<Exception?>()
    val error: LiveData<Exception?> = mutableError

    suspend fun loadBillItems() {
        try {
            mutableError.value = null
            mutableLoading.value = true
            mutableBillItems.value = repository.getBillItems()
        } catch (e: Exception) {
            mutableError.value = e
        } finally {
            // This runs in finally, so loading returns to false on both success and failure.
            mutableLoading.value = false
        }
    }
}
