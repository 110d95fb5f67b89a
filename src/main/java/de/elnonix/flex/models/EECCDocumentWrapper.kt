/*
 * Models each stage of loading an EECC document as a subtype of one sealed class, so UI code can
 * read the icon, title, fetch flag and error from any stage in the same way. The base class
 * supplies the defaults: no document, a placeholder icon, an Unknown id and an empty title.
 * Subtypes override only what differs. The to… methods move between stages by building a new
 * wrapper that carries the current document along.
 */
package de.elnonix.flex.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
sealed class EECCDocumentWrapper {

    private val defaultId = EECCDocumentId.Unknown

    @DrawableRes
    private val documentIcon = R.drawable.ic_eecc_document

    @DrawableRes
    private val placeholderIcon = R.drawable.ic_empty_24

    @StringRes
    private val emptyText = R.string.empty

    @get:DrawableRes
    open val iconRes: Int
        get() = placeholderIcon

    open val document: EECCDocument?
        get() = null

    /**
     * Falls back to Unknown when there is no document, unless a subtype overrides the id directly,
     * as DummyDocument and FetchingDocument do.
     */
    open val documentId: EECCDocumentId
        get() = document?.id ?: defaultId

    /**
     * Only the two known ids get a real title. For example, FetchingDocument(ContractInformation)
     * yields eecc_contract_info, while Unknown yields the empty string resource.
     */
    @StringRes
    open fun getTitleResId() = when (documentId) {
        EECCDocumentId.ContractualSummary -> R.string.eecc_contract_summary
        EECCDocumentId.ContractInformation -> R.string.eecc_contract_info
        else -> emptyText
    }

    open val isFetching = false

    open val exception: Exception?
        get() = null

    /**
     * Every conversion except toFetchingDocument needs a document. On DummyDocument or
     * FetchingDocument the !! throws NullPointerException.
     */
    fun toFetchedDocument() = FetchedDocument(document!!, null)

    fun toPollingErrorDocument(exception: Exception) = PollingErrorDocument(document!!, exception)

    fun toFetchingDocument() = FetchingDocument(documentId)

    fun toPollingDocument() = PollingDocument(document!!)

    fun toPollingSuccessDocument() = PollingSuccessDocument(document!!, null)

    @StabilityInferred(parameters = 0)
    data class DummyDocument(override val documentId: EECCDocumentId) : EECCDocumentWrapper()

    @StabilityInferred(parameters = 0)
    data class FetchingDocument(override val documentId: EECCDocumentId) : EECCDocumentWrapper() {

        override val isFetching = true
    }

    @StabilityInferred(parameters = 0)
    data class FetchedDocument(override val document: EECCDocument, override val exception: Exception? = null) : EECCDocumentWrapper() {

        @DrawableRes
        override val iconRes = R.drawable.ic_baseline_arrow_forward_24

    }

    /**
     * Keeps the document while polling and still reports isFetching true. It shows the base
     * placeholder icon because it does not override iconRes.
     */
    @StabilityInferred(parameters = 0)
    data class PollingDocument(override val document: EECCDocument) : EECCDocumentWrapper() {

        override val isFetching = true
    }

    @StabilityInferred(parameters = 0)
    data class PollingSuccessDocument(override val document: EECCDocument, override val exception: Exception?) : EECCDocumentWrapper() {

        override val iconRes = R.drawable.ic_baseline_arrow_forward_24

        /**
         * Passes the title resource and the document url, as the text, to action.
         */
        fun invokeWithTitleAndText(action: (titleResId: Int, text: String) -> Unit) {
            action(getTitleResId(), document.url)
        }

    }

    @StabilityInferred(parameters = 0)
    data class PollingErrorDocument(override val document: EECCDocument, override val exception: Exception) : EECCDocumentWrapper() {

        @DrawableRes
        override val iconRes = R.drawable.ic_baseline_refresh_24
    }

    @StabilityInferred(parameters = 0)
    data class NoAttemptsLeftDocument(override val document: EECCDocument, override val exception: Exception?) : EECCDocumentWrapper() {

        @DrawableRes
        override val iconRes = R.drawable.ic_baseline_refresh_24
    }

}
