/*
 * Loads two EECC documents for a tariff and then checks each document's URL until it can be
 * reached, exposing every step through one state flow. fetchDocuments swaps the placeholder
 * entries for the wrappers returned by the repository. pollDocument marks one entry as polling,
 * retries the reachability check a bounded number of times and writes the result back into the
 * list. A successful poll is emitted on pollingSuccessFlow and recorded in pollingCompleted. That
 * flag and the remembered tariff id decide whether the confirmation survives the next fetch.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.product_services.VoucherRefundProductService
import de.elnonix.flex.models.hasActivationFeeRefund
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EECCViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val documents: List<EECCDocumentWrapper>,
        val isConfirmed: Boolean,
    ) {
        /**
         * Entries are matched by documentId; if none matches, the list is returned unchanged, and
         * every matching entry is replaced.
         */
        fun replaceDocument(document: EECCDocumentWrapper): State =
            copy(
                documents = documents.map {
                    if (it.documentId == document.documentId) document else it
                }
            )

        /**
         * Conditions are checked in order: an entry without a document is never changed. The
         * target entry becomes polling. Any other entry still holding an exception is reset to its
         * fetched form, so an earlier polling error disappears once another document is polled.
         */
        fun updateDocumentById(id: EECCDocumentId): State {
            return copy(
                documents = documents.map { wrapper ->
                    when {
                        wrapper.document == null -> wrapper
                        wrapper.documentId == id -> wrapper.toPollingDocument()
                        wrapper.exception != null -> wrapper.toFetchedDocument()
                        else -> wrapper
                    }
                }
            )
        }
    }

    /**
     * Placeholders serve as the initial list and are restored when a fetch fails.
     */
    private val documents = listOf(
        EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractualSummary),
        EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractInformation),
    )

    private val mutableState = MutableStateFlow(
        State(isLoading = false, error = null, documents = documents, isConfirmed = false)
    )
    val state = mutableState.asStateFlow()

    /**
     * With no replay, a success emitted while nothing collects is not kept for later collectors.
     */
    private val pollingSuccessEvents = MutableSharedFlow<EECCDocumentWrapper.PollingSuccessDocument>()
    val pollingSuccessFlow = pollingSuccessEvents.asSharedFlow()

    private var pollingCompleted = false
    private var fetchedTariffProductServiceId: String? = null

    fun fetchDocuments(context: EECCContext, tariffProductServiceId: String) {
        val currentProduct = appStateProvider.appState.customerState.customerProduct
        // Without a customer product, nothing is fetched and the state is left untouched.
        if (currentProduct == null) return

        viewModelScope.launch {
            try {
                // Confirmation is kept only if the previous poll succeeded and the documents are
                // those of the same tariff; every new fetch then clears that flag again.
                if (!pollingCompleted || tariffProductServiceId != fetchedTariffProductServiceId) {
                    updateConfirmed(false)
                }
                pollingCompleted = false
                fetchedTariffProductServiceId = tariffProductServiceId

                // Marking every entry as fetching makes pollDocument ignore requests until the
                // repository result replaces the list.
                mutableState.update { it.copy(isLoading = true, error = null) }
                mutableState.update { currentState ->
                    currentState.copy(
                        documents = currentState.documents.map { wrapper ->
                            wrapper.toFetchingDocument()
                        }
                    )
                }

                // The refund voucher id is sent only when an activation fee refund applies;
                // otherwise the repository gets null.
                val basketFlexVoucherId = when (appStateProvider.appState.hasActivationFeeRefund) {
                    true -> VoucherRefundProductService.default.id.value
                    false -> null
                }
                // Null entries from the repository are dropped, so the list can end up shorter
                // than the two placeholders.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        documents = repository.getEeccDocuments(
                            context = context,
                            tariffProductServiceId = tariffProductServiceId,
                            refundProductServiceId = basketFlexVoucherId,
                        ).filterNotNull(),
                    )
                }
            } catch (e: Exception) {
                // Restoring the placeholders guarantees that no entry stays in the fetching state
                // after a failure.
                mutableState.update {
                    it.copy(
                        error = e,
                        isLoading = false,
                        documents = documents,
                    )
                }
            }
        }
    }

    fun pollDocument(wrapper: EECCDocumentWrapper) {
        // Only wrappers that carry a document can be polled.
        if (wrapper.document == null) return
        viewModelScope.launch {
            // Skip while any document is still being fetched
            if (state.value.documents.any { it.isFetching }) {
                return@launch
            }

            mutableState.update { currentState ->
                currentState.updateDocumentById(wrapper.documentId)
            }
            val polledWrapper = pollFetchedDocument(wrapper, pollingAttemptMaxCount)

            mutableState.update { currentState ->
                currentState.replaceDocument(polledWrapper)
            }

            // Only a success sets pollingCompleted; running out of attempts or an error leaves it
            // false, so the next fetch clears the confirmation.
            if (polledWrapper is EECCDocumentWrapper.PollingSuccessDocument) {
                pollingSuccessEvents.emit(polledWrapper)
                pollingCompleted = true
            }
        }
    }

    fun updateConfirmed(isConfirmed: Boolean) {
        mutableState.update { it.copy(isConfirmed = isConfirmed) }
    }

    /**
     * Each unreachable check waits one second and recurses with one attempt fewer. Started with 4,
     * the URL is checked at roughly 0, 1, 2, 3 and 4 seconds, five checks in all. If all five
     * fail, the result is NoAttemptsLeftDocument. Any exception, including one from a missing
     * document, becomes a polling error document instead.
     */
    private tailrec suspend fun pollFetchedDocument(
        fetchedWrapper: EECCDocumentWrapper,
        attemptCountLeft: Int,
    ): EECCDocumentWrapper {
        return try {
            val document = fetchedWrapper.document!!
            if (repository.isUrlReachable(document.url)) {
                fetchedWrapper.toPollingSuccessDocument()
            } else when {
                attemptCountLeft > 0 -> {
                    delay(1.toDuration(DurationUnit.SECONDS))
                    pollFetchedDocument(fetchedWrapper, attemptCountLeft - 1)
                }
                else -> EECCDocumentWrapper.NoAttemptsLeftDocument(document, exception = null)
            }
        } catch (e: Exception) {
            fetchedWrapper.toPollingErrorDocument(e)
        }
    }
}

/**
 * Counts retries after the first check, so the total number of checks is one more than this value.
 */
private const val pollingAttemptMaxCount = 4
