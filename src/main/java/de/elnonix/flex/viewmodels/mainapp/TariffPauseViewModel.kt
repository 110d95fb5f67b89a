/*
 * Drives a tariff pause request and reports its progress through loading, paused and error, plus a
 * derived pauseState. startPause resets paused and error, then calls changeTariff with the given
 * pause tariff. It sets paused to true only if that call returns without throwing; otherwise the
 * exception goes to error. pauseState is recomputed from the customer state whenever the provider
 * emits a new app state.
 */
package de.elnonix.flex.viewmodels.mainapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.hasActiveOrFutureUnterminatedPause
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.launch

class TariffPauseViewModel(
    appStateProvider: AppStateProvider,
    private val mainAppRepository: RemoteMainAppRepository
): ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading
    private val mutablePaused = MutableLiveData(false)
    val paused: LiveData<Boolean> = mutablePaused
    private val mutableError = MutableLiveData<Exception?>(null)
    val error: LiveData<Exception?> = mutableError
    /**
     * Follows app state emissions and is separate from paused, which reflects only the last
     * request made through this ViewModel.
     */
    val pauseState = appStateProvider.appStateLiveData.map {
        it.customerState.hasActiveOrFutureUnterminatedPause()
    }

    fun startPause(pauseTariff: TariffProductService) {
        viewModelScope.launch {
            try {
                mutableLoading.value = true
                // Resetting to false means a result of true from an earlier call is not shown
                // while a new request is running.
                mutablePaused.value = false
                mutableError.value = null
                mainAppRepository.changeTariff(pauseTariff)
                mutablePaused.value = true
            } catch (e: Exception) {
                mutableError.value = e
            } finally {
                mutableLoading.value = false
            }
        }
    }
}
