/*
 * Builds three composable lambdas once, each calling showEeccViewContent for the same two ids,
 * ContractualSummary then ContractInformation. Each field wraps the ids in a different
 * EECCDocumentWrapper case: DummyDocument, then FetchingDocument, then PollingSuccessDocument. All
 * three pass null first and empty lambdas last. The fields do not refer to each other, so their
 * order does not matter.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper

object `ComposableSingletons$EECCViewKt` {
    val `lambda-1` = composableLambdaInstance(
        -41187054, // <-- ComposableSingletons$EECCViewKt.lambda-1
        false,
        @Composable { 
            showEeccViewContent(
                null,
                listOf(
                    EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractualSummary),
                    EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractInformation)
                ),
                true,
                false,
                { },
                {}
            )
        }
    )
    val `lambda-2` = composableLambdaInstance(
        -1037901792, // <-- ComposableSingletons$EECCViewKt.lambda-2
        false,
        @Composable { 
            // This has the same arguments as `lambda-1` except for the wrapper case, so only the
            // fetching state differs.
            showEeccViewContent(
                null,
                listOf(
                    EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractualSummary),
                    EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractInformation)
                ),
                true,
                false,
                { },
                {}
            )
        }
    )
    val `lambda-3` = composableLambdaInstance(
        -2021056886, // <-- ComposableSingletons$EECCViewKt.lambda-3
        false,
        @Composable { 
            showEeccViewContent(
                null,
                listOf(
                    EECCDocumentWrapper.PollingSuccessDocument(
                        EECCDocument(EECCDocumentId.ContractualSummary, false, ""),
                        null
                    ),
                    EECCDocumentWrapper.PollingSuccessDocument(
                        EECCDocument(EECCDocumentId.ContractInformation, false, ""),
                        null
                    )
                ),
                true,
                true,
                { },
                {}
            )
        }
    )
}
