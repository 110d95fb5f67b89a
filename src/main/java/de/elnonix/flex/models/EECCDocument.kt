/*
 * Pairs an EECCDocumentId with its url and a private pending flag.
 */
package de.elnonix.flex.models

@Suppress("DataClassPrivateConstructor")
data class EECCDocument constructor(
    val id: EECCDocumentId,
    private val isPending: Boolean,
    val url: String
)
