/*
 * Backs a debug screen by exposing LiveData flags derived from the shared app state and by running
 * maintenance actions against the repository, app state provider, scheduler and server
 * configuration. Flags mapped from appStateLiveData follow every state change without manual
 * refresh. Action results come back through the success, error, loading, ICCID and JSON LiveData.
 * Most actions launch in viewModelScope, which runs on the main dispatcher, so setting .value
 * inside them is allowed and the work is cancelled when the ViewModel is cleared. Local state
 * changes use copy inside mutateLocalState, so only the named field changes.
 */
package de.elnonix.flex.viewmodels.main_app

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.models.Event
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.product
import de.elnonix.flex.models.isRouterConfigEnabled
import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.futureTariff
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.Voucher
import de.elnonix.flex.models.customer.customer_product_services.VoucherUseCase
import de.elnonix.flex.models.network.ServerConfigProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.schedule.ScheduledWork
import de.elnonix.flex.schedule.Scheduler
import de.elnonix.flex.smsretrieverservice.AppSignatureHelper
import kotlinx.coroutines.launch

class DebugMenuViewModel(
    appVersionProvider: AppVersionProvider,
    private val appStateProvider: AppStateProvider,
    private val repository: RemoteMainAppRepository,
    private val serverConfigProvider: ServerConfigProvider,
    private val scheduler: Scheduler,
) : ViewModel() {
    private val _successFlag = MutableLiveData<Boolean>()
    /**
     * True only when the user is not signed in and no customer ID is stored locally. A signed-in
     * state yields false even with a null customerId.
     */
    private val _customerMissingFlag = appStateProvider.appStateLiveData.map { appState -> !appState.isSignedIn && appState.localState.customerId == null }
    private val _customerFlag = appStateProvider.appStateLiveData.map { appState -> appState.customerState.isLineActivationNeeded() }
    private val _skipAvailabilityCheckFlag = appStateProvider.appStateLiveData.map { appState -> appState.localState.shouldSkipAvailabilityCheck }
    private val _routerConfigFlag = appStateProvider.appStateLiveData.map { appState -> appState.isRouterConfigEnabled() }
    private val _errorMessage = MutableLiveData<String>()
    private val _loadingFlag = MutableLiveData<Boolean>()
    private val _activationBusy = MutableLiveData<Boolean>()
    private val _signatureHashes = MutableLiveData<List<String>>()

    private val _iccidEvent = MutableLiveData<Event<Iccid>>()

    private val _appStateJson = MutableLiveData<Event<String>>()
    val appStateJson: LiveData<Event<String>> = _appStateJson

    val successFlag: LiveData<Boolean> = _successFlag
    val appVersion: String = appVersionProvider.version
    val isCustomerMissing: LiveData<Boolean> = _customerMissingFlag
    /**
     * This getter builds a new value on each access, always from "funk", so it ignores the
     * environment and the app state.
     */
    val appFlavor: AppFlavor get() = AppFlavor.fromFlavor("funk")
    val errorMessage: LiveData<String> = _errorMessage
    val iccidEvent: LiveData<Event<Iccid>> = _iccidEvent
    /**
     * This reads the app state at call time, not through LiveData, so callers get a snapshot that
     * does not update.
     */
    val currentProduct: Product get() = appStateProvider.appState.product
    val isSkipAvailabilityCheck: LiveData<Boolean> = _skipAvailabilityCheckFlag
    val isRouterConfigEnabled: LiveData<Boolean> = _routerConfigFlag
    val loadingFlag: LiveData<Boolean> = _loadingFlag

    /**
     * The initial environment is derived from the name of the server configuration active when the
     * ViewModel is created, so the screen starts on the real current backend.
     */
    private val _apiEnvironment = MutableLiveData<APIEnvironment>().apply {
        value = APIEnvironment.fromSuffix(serverConfigProvider.currentConfiguration.name)
    }
    val apiEnvironment: LiveData<APIEnvironment> = _apiEnvironment

    /**
     * This emits null until loadSignatureHash runs or when the helper returns an empty list, and
     * otherwise emits the first hash.
     */
    val signatureHash: LiveData<String?> = _signatureHashes.map { it.firstOrNull() }

    fun isTeaserRefreshActive(): LiveData<Boolean> =
        scheduler.isOneTimeWorkRunning(ScheduledWork.RefreshTeaserContent)

    fun observeAppStateFlag(): LiveData<Boolean> =
        appStateProvider.appStateLiveData.map { appState -> appState.isSignedIn }

    /**
     * This runs the same repository call as clearDatabase.
     */
    fun logout() {
        viewModelScope.launch {
            repository.clearLocalData()
        }
    }

    fun clearDatabase() {
        viewModelScope.launch {
            repository.clearLocalData()
        }
    }

    /**
     * This only calls repository.sendTan() and drops its result, so no flag reports success or
     * failure.
     */
    fun refreshCustomer() {
        viewModelScope.launch {
            repository.sendTan()
        }
    }

    fun skipAvailabilityCheck(status: Boolean) {
        viewModelScope.launch {
            appStateProvider.mutateLocalState { it.copy(shouldSkipAvailabilityCheck = status) }
        }
    }

    fun enableRouterConfig(status: Boolean) {
        viewModelScope.launch {
            appStateProvider.mutateLocalState { it.copy(isRouterConfigEnabled = status) }
        }
    }

    fun removeVoucher() {
        viewModelScope.launch {
            appStateProvider.mutateLocalState { it.copy(voucher = null) }
        }
    }

    fun refreshTeaserContent() {
        viewModelScope.launch {
            scheduler.enqueueOneTimeWork(ScheduledWork.RefreshTeaserContent)
        }
    }

    // Stores the voucher locally; a SIM voucher is also assigned to the active SIM line
    // once a future tariff exists.
    @Throws(ReadableException::class)
    private suspend fun addVoucher(voucher: Voucher) {
        // The voucher is stored before any remote call, so it stays stored even if the SIM
        // assignment below throws.
        appStateProvider.mutateLocalState { it.copy(voucher = voucher) }
        // This returns early when there is no future tariff or when the voucher is not
        // FIRST_USE_CASE. For example, the DSL voucher (SECOND_USE_CASE) is only stored locally.
        if (appStateProvider.appState.customerState.futureTariff() == null || voucher.useCase != VoucherUseCase.FIRST_USE_CASE) {
            return
        }
        // The active line is fetched fresh from the repository, and only a line of simType
        // receives the voucher value.
        val activeLine = repository.getActiveLine()
        if (activeLine.type == LineType.simType) {
            repository.assignSimToLine(activeLine, voucher.value)
        }
    }

    fun addIccIdVoucher() {
        viewModelScope.launch {
            try {
                val iccid = repository.getIccid()
                addVoucher(Voucher(iccid.value, VoucherUseCase.FIRST_USE_CASE))
                // Success is reported only after addVoucher has finished, including any remote
                // assignment. Any exception goes to errorMessage instead.
                _successFlag.value = true
            } catch (e: Exception) {
                _errorMessage.value = e.message
            }
        }
    }

    fun addDslVoucher() {
        viewModelScope.launch {
            try {
                addVoucher(Voucher("Dummy DSL Voucher", VoucherUseCase.SECOND_USE_CASE))
                _successFlag.value = true
            } catch (e: Exception) {
                _errorMessage.value = e.message
            }
        }
    }

    fun addLteVoucher() {
        viewModelScope.launch {
            try {
                addVoucher(Voucher("Dummy LTE Voucher", VoucherUseCase.FIRST_USE_CASE))
                _successFlag.value = true
            } catch (e: Exception) {
                _errorMessage.value = e.message
            }
        }
    }

    fun activateSIM() {
        viewModelScope.launch {
            try {
                // The first error is cleared at the start so a stale message does not show during
                // a new attempt.
                _activationBusy.value = true
                _errorMessage.value = null
                val iccid = repository.getIccid()
                // The ICCID is linked before the session is cleared, so a linking failure leaves
                // the session in place.
                repository.linkIccid(iccid.value)
                repository.clearSession()
                _successFlag.value = true
            } catch (exception: Exception) {
                _successFlag.value = false
                _errorMessage.value = exception.message
            } finally {
                // finally resets the busy state on both success and failure.
                _activationBusy.value = false
            }
        }
    }

    fun enablePatch(patch: AppStatePatch) {
        viewModelScope.launch {
            appStateProvider.addPatch(patch)
        }
    }

    fun disablePatch(patch: AppStatePatch) {
        viewModelScope.launch {
            appStateProvider.removePatch(patch.id)
        }
    }

    /**
     * This is synchronous and unlike enable/disablePatch, so a call right after either of them may
     * see the state from before the change.
     */
    fun hasPatch(patch: AppStatePatch): Boolean {
        return appStateProvider.hasPatch(patch.id)
    }

    fun exportAppState() {
        val appState = appStateProvider.appState
        // The snapshot is serialized on the calling thread with a new Gson instance and wrapped in
        // an Event for the observer.
        _appStateJson.value = Event(Gson().toJson(appState))
    }

    fun deleteAccount() {
        viewModelScope.launch {
            try {
                _errorMessage.value = null
                // Success is reported after repository.finishOnboarding() returns. On failure the
                // localized message is shown rather than message.
                repository.finishOnboarding()
                _successFlag.value = true
            } catch (exception: Exception) {
                _errorMessage.value = exception.localizedMessage
            }
        }
    }

    fun copyFreeICCID() {
        viewModelScope.launch {
            try {
                _errorMessage.value = null
                // The loading flag is reset on both the success and the exception path, so the
                // spinner cannot stay on after a failed fetch.
                _loadingFlag.value = true
                _iccidEvent.value = Event(repository.getIccid())
                _loadingFlag.value = false
            } catch (exception: Exception) {
                _errorMessage.value = exception.message
                _loadingFlag.value = false
            }
        }
    }

    fun loadSignatureHash(context: Context) {
        // This runs synchronously on the caller's thread and needs a Context, which is passed in
        // rather than held by the ViewModel.
        _signatureHashes.value = AppSignatureHelper(context).getAppSignatureHashes()
    }

    fun switchEnvironment(environment: APIEnvironment) {
        // The LiveData is updated before the server configuration is selected, so observers see
        // the new environment even if selectConfiguration fails.
        _apiEnvironment.value = environment
        applyConfiguration(currentProduct, environment)
    }

    private fun applyConfiguration(product: Product, environment: APIEnvironment) {
        // The configuration name depends on both the environment and the current product, so the
        // same environment can map to different configurations for different products.
        serverConfigProvider.selectConfiguration(environment.configurationName(product))
    }
}
