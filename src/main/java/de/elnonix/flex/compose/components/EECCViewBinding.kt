/*
 * Carries the EECC documents, the error text, the confirmation flag and the two callbacks that
 * EECCComponent passes to its content.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.EECCDocumentWrapper

data class EECCViewBinding(
    val documents: List<EECCDocumentWrapper>,
    val error: String?,
    val isConfirmed: Boolean,
    val onConfirmationChange: (isConfirmed: Boolean) -> Unit,
    val onDocumentClick: (EECCDocumentWrapper) -> Unit
)
