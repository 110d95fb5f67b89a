/*
 * Backs a TAN entry step that confirms or skips phone verification for a number, publishing the
 * entered TAN, loading, submit and skip flags, an SMS-derived code and one combined error as
 * LiveData. verifyTan and skipVerification each run in viewModelScope, clear the last verification
 * error, call the repository, then post the flags. loading is turned on at the start and turned
 * off in finally on every path. Errors from the SMS retriever and from these calls share one error
 * stream. startSmsRetrieval resets the retriever only when the build config enables SMS retrieval.
 */
package de.elnonix.flex.viewmodels.onboarding.mnp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.smsretrieverservice.SmsRetrieverService
import kotlinx.coroutines.launch

class MNPTanVerificationViewModel(
    private val buildConfigProvider: BuildConfigProvider,
    private val mainAppRepository: RemoteMainAppRepository,
    private val smsRetrieverService: SmsRetrieverService
) : ViewModel() {

    private val _smsError = smsRetrieverService.error.asLiveData()
    // The TAN is taken from the second line of the retrieved SMS
    private val smsCodeSource = smsRetrieverService
        .message
        .asLiveData()
        .map { text -> text?.split("\n")?.get(1) }

    private val _smsCode = smsCodeSource
    private val _tan = MutableLiveData<String?>()
    private val _tanValue: LiveData<String?> = _tan
    private val _setTan = { newTan: String -> _tan.postValue(newTan) }
    /**
     * True only for a non-null, non-empty TAN, for example "" gives false and "4821" gives true.
     */
    private val _validation = _tanValue.map { !it.isNullOrEmpty() }
    private val _isLoading = MutableLiveData(false)
    private val _loading = _isLoading

    private val _lastMobileVerificationError = MutableLiveData<Exception?>(null)
    // Shows whichever error changed last, falling back to the other source's current error
    private val _error = MediatorLiveData<Exception?>().apply {
        // A null from one source falls back to the other source's current error, so clearing the
        // verification error still leaves a pending SMS error visible.
        addSource(_lastMobileVerificationError) { exception ->
            value = exception ?: _smsError.value
        }
        addSource(_smsError) { exception ->
            value = exception ?: _lastMobileVerificationError.value
        }
    }

    private val _tanSubmitting = MutableLiveData<Boolean>()
    private val _submitting = _tanSubmitting

    private val _tanSkipping = MutableLiveData<Boolean>()
    private val _skipping = _tanSkipping

    val tanValue : LiveData<String?> = _tanValue
    val error: MediatorLiveData<Exception?> = _error
    val loading: LiveData<Boolean> = _loading
    val submitting: LiveData<Boolean> = _submitting
    val skipping: LiveData<Boolean> = _skipping
    val smsCode: LiveData<String?> = _smsCode
    /**
     * Posts rather than sets, so tanValue changes on a later main-thread pass and can be called
     * from any thread.
     */
    val setTan: (String) -> Unit = _setTan

    fun startSmsRetrieval() {
        if (buildConfigProvider.isSmsCodeRetrieverEnabled) {
            smsRetrieverService.reset()
        }
    }

    fun verifyTan(tan: String, tanReference: TanReference) {
        viewModelScope.launch {
            try {
                _loading.postValue(true)
                _lastMobileVerificationError.postValue(null)
                // setPhoneVerified runs only after a true result. True sets skipping to true to
                // move on, and false sets submitting to true with skipping false.
                if (mainAppRepository.verifyTan(tan, tanReference)) {
                    mainAppRepository.setPhoneVerified(tanReference.number, true)
                    _tanSubmitting.postValue(false)
                    _tanSkipping.postValue(true)
                } else {
                    _tanSubmitting.postValue(true)
                    _tanSkipping.postValue(false)
                }
            } catch (exception: Exception) {
                // submitting keeps its previous value here, and only skipping and the error
                // change.
                _tanSkipping.postValue(false)
                _lastMobileVerificationError.postValue(exception)
            } finally {
                _loading.postValue(false)
            }
        }
    }

    fun skipVerification(tanReference: TanReference) {
        viewModelScope.launch {
            try {
                // Skipping is cleared first and set true only after setPhoneVerified returns, here
                // marking the number as not verified.
                _tanSkipping.postValue(false)
                _loading.postValue(true)
                _lastMobileVerificationError.postValue(null)
                mainAppRepository.setPhoneVerified(tanReference.number, false)
                _tanSkipping.postValue(true)
            } catch (exception: Exception) {
                _tanSkipping.postValue(false)
                _lastMobileVerificationError.postValue(exception)
            } finally {
                _loading.postValue(false)
            }
        }
    }
}
