/*
 * Consent settings together with a last-update time, which may be null.
 */
package de.elnonix.consent.domain

import java.util.Date

data class ConsentConfiguration(
    val lastUpdate: Date?,
    val settings: List<ConsentItemSetting>
)
