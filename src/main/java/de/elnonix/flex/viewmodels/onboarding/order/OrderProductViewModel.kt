/*
 * Runs a product order in a coroutine and reports its progress through loading, error and success
 * LiveData. The order makes five repository calls in a fixed order, and the first one that throws
 * ends the sequence and becomes the error. An OrderProductFailedException also starts a separate
 * coroutine that repeats only the first of those calls.
 */
package de.elnonix.flex.viewmodels.onboarding.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.EmptyResponseException
import de.elnonix.flex.models.OrderProductFailedException
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.launch

class OrderProductViewModel(
  private val mainAppRepository: RemoteMainAppRepository,
  private val tracker: Tracker,
) : ViewModel() {
  /**
   * Set true when a coroutine starts and false in its finally block, so it clears after both
   * success and failure.
   */
  private val loading = MutableLiveData<Boolean>()
  val error: LiveData<Exception?>
  /**
   * Starts as null and is reset to null at each new attempt, so an earlier failure does not carry
   * over.
   */
  private val mutableError = MutableLiveData<Exception?>(null)
  private val success: LiveData<Boolean>
  private val mutableSuccess = MutableLiveData<Boolean>()

  init {
    error = mutableError
    success = mutableSuccess
  }

  fun getLoading(): LiveData<Boolean> = loading

  @Throws(EmptyResponseException::class)
  private suspend fun orderCustomerProduct() {
    mainAppRepository.sendTan()
    mainAppRepository.completeOnboarding()
    mainAppRepository.saveChanges()
    mainAppRepository.submitOrder()
    mainAppRepository.activateLine()
  }

  private fun refreshCustomer() {
    viewModelScope.launch {
      try {
        mutableError.value = null
        loading.value = true
        mainAppRepository.sendTan()
      } catch (e: Exception) {
        mutableError.value = e
      } finally {
        loading.value = false
      }
    }
  }

  fun orderProduct() {
    viewModelScope.launch {
      try {
        this@OrderProductViewModel.mutableError.value = null
        loading.value = true
        orderCustomerProduct()
        tracker.trackEvent(Event.productOrdered)
        mutableSuccess.value = true
      } catch (e: OrderProductFailedException) {
        // A failed order triggers a customer refresh
        refreshCustomer()
        // The refresh coroutine sets loading and error on its own schedule, so a later refresh
        // failure can replace this error.
        mutableError.value = e
        mutableSuccess.value = false
      } catch (e: Exception) {
        mutableError.value = e
        mutableSuccess.value = false
      } finally {
        loading.value = false
      }
    }
  }
}
