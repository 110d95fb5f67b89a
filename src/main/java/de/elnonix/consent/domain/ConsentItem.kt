/*
 * Describes one consent item by id, display text and vendor partners; the secondary constructor
 * wraps a raw string id and leaves partners empty.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Vendor
import kotlinx.serialization.Serializable

data class ConsentItem(
    val id: Id,
    val name: String,
    val description: String,
    val partners: Set<Vendor> = setOf()
) {
    constructor(id: String, name: String, description: String) : this(Id(id), name, description)

    /**
     * Serialized as a bare string through ConsentItemIdSerializer; equality follows the wrapped
     * value.
     */
    @Serializable(with = ConsentItemIdSerializer::class)
    data class Id(val value: String) {
        companion object {
            val firebase = Id("Firebase")
            val adjust = Id("Adjust")
            val googleAdManager = Id("GoogleAdManager")
            val szm = Id("SZM")
            val survey = Id("IVWSurvey")
            val taboola = Id("Taboola")
            val trustedDialog = Id("TrustedDialog")
        }
    }
}
