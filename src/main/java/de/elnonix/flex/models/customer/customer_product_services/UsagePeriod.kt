/*
 * Describes a usage window: its type, start and end, used and optional total bytes, with
 * date-based status checks.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime

data class UsagePeriod(
    val type: UsagePeriodType,
    val startDate: CustomDateTime,
    val endDate: CustomDateTime,
    val usedBytes: Double,
    val totalBytes: Double?
) {

    /**
     * A missing total yields 0.0; otherwise, for example, 512 used of 1024 total gives 0.5.
     */
    val usageRatio: Double
        get() = if (totalBytes != null) usedBytes / totalBytes else 0.0

    fun isCurrentSingle(): Boolean {
        return if (type == UsagePeriodType.SINGLE) {
            // Inclusive range: the exact start and end instants both count as current.
            CustomDateTime.now() in startDate..endDate
        } else {
            false
        }
    }

    /** Starts later; a period that has ended is past. */
    val isUpcoming: Boolean
        get() = startDate.isInFuture()

    val isPast: Boolean
        get() = endDate.isInPast()

    fun isLifetime(): Boolean {
        return type == UsagePeriodType.LIFETIME
    }

    fun isSingle(): Boolean {
        return type == UsagePeriodType.SINGLE
    }
}
