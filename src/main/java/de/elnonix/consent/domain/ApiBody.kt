/*
 * Serializable request body for consent updates; consent map keys are encoded through
 * ConsentItemIdSerializer.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiBody(
    val os: String,
    val appIdentifier: String,
    val version: String,
    val expiresAt: Long,
    val consent: Map<
            @Serializable(with = ConsentItemIdSerializer::class)ConsentItem.Id,
            Boolean
            >,
)
