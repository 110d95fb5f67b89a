/*
 * Collects a phone number and requests a TAN for it. Views push the typed number through
 * onPhoneNumberEntered, observe validity, loading and error, then call requestTAN, which publishes
 * the repository's TanReference. Loading and error each merge this model's own state with the SMS
 * retriever service's flows. The retriever is started or reset only when the build configuration
 * enables it.
 */
package de.elnonix.flex.viewmodels.onboarding.mnp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.smsretrieverservice.SmsRetrieverService
import de.elnonix.flex.viewmodels.utils.combineLiveData
import kotlinx.coroutines.launch

class MNPViewModel(
  private val buildConfigProvider: BuildConfigProvider,
  private val mainAppRepository: RemoteMainAppRepository,
  private val smsRetrieverService: SmsRetrieverService
) : ViewModel() {

  private val smsRetrieverReady: LiveData<Boolean> =
    smsRetrieverService.loading.asLiveData()
  private val smsRetrieverError: LiveData<Exception?> =
    smsRetrieverService.error.asLiveData()

  private val phoneNumberInput = MutableLiveData<String>()
  val phoneNumber: LiveData<String> =
    phoneNumberInput

  /**
   * Clearing only this model's own error means an error from the retriever service can still show
   * after new input.
   */
  val onPhoneNumberEntered: (String) -> Unit =
    { phoneNumber ->
      errorInput.value = null
      phoneNumberInput.value = phoneNumber
    }

  val phoneNumberValid: LiveData<Boolean> =
    phoneNumber.map { !it.isNullOrEmpty() }

  private val loadingInput = MutableLiveData(false)
  /**
   * True if either side is loading, for example false from this model and true from the retriever
   * gives true.
   */
  val loading: LiveData<Boolean> =
    combineLiveData(loadingInput, smsRetrieverReady) { loading, smsRetrieverReady ->
      loading || smsRetrieverReady
    }

  private val errorInput = MutableLiveData<Exception?>(null)
  /**
   * This model's error wins, so the retriever's error shows only while this model's own error is
   * null.
   */
  val error: LiveData<Exception?> =
    combineLiveData(errorInput, smsRetrieverError) { error, smsRetrieverError ->
      error ?: smsRetrieverError
    }

  private val tanRequested = MutableLiveData<Boolean>()
  private val tanRequestedLive : LiveData<Boolean> = tanRequested

  private val tanReferenceInput = MutableLiveData<TanReference>()
  val tanReference: LiveData<TanReference> =
    tanReferenceInput

  fun requestTAN() {
    viewModelScope.launch {
      try {
        loadingInput.value = true
        errorInput.value = null

        val inputPhoneNumber = phoneNumberInput.value

        // With no number entered, nothing is requested, yet the finally block still sets loading
        // back to false.
        if (inputPhoneNumber != null) {
          if (buildConfigProvider.isSmsCodeRetrieverEnabled) {
            smsRetrieverService.startSmsRetrieverClient()
          }

          tanReferenceInput.value = mainAppRepository
            .requestPhoneTan(phoneNumber = PhoneNumber(inputPhoneNumber))
        }
      } catch (exception: Exception) {
        errorInput.value = exception
      } finally {
        loadingInput.value = false
      }
    }
  }

  fun clearTanReference() {
    // Observers of tanReference then receive null.
    tanReferenceInput.value = null
  }

  fun restartSmsRetriever() {
    if (buildConfigProvider.isSmsCodeRetrieverEnabled) {
      smsRetrieverService.reset()
    }
  }
}
