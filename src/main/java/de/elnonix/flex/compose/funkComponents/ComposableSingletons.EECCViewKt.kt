/*
 * Holds four parameterless composable lambdas as shared single instances. Three are taken from the
 * instance fields of other holder objects. The fourth renders the EECC view content with fixed
 * sample data.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper

internal object ComposableSingletonsEECCViewKt {
    val lambda1: @Composable () -> Unit = ComposableSingletonsEECCViewKt1.instance

    val lambda2: @Composable () -> Unit = ComposableSingletonsEECCViewKt2.instance

    val lambda3: @Composable () -> Unit = ComposableSingletonsEECCViewKt3.instance

    /**
     * Fixed state for showEeccViewContent: an error message and two documents, the contractual
     * summary and then the contract information, each wrapped as a no-attempts-left entry.
     * Acknowledging is disabled and both callbacks do nothing, so the rendered result never
     * changes.
     */
    val lambda4: @Composable () -> Unit = {
        showEeccViewContent(
            "Unexpected error",
            listOf(
                EECCDocumentWrapper.NoAttemptsLeftDocument(
                    EECCDocument(EECCDocumentId.ContractualSummary, false, ""),
                    null
                ),
                EECCDocumentWrapper.NoAttemptsLeftDocument(
                    EECCDocument(EECCDocumentId.ContractInformation, false, ""),
                    null
                ),
            ),
            acknowledgeEnabled = false,
            false,
            onAcknowledge = {},
            onTryAgain = {}
        )
    }
}
