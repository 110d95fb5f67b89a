/*
 * Records one data-usage history entry as a start and end time plus usage and total held as
 * strings. All four are required and mutable, and equality, hashing and toString cover all of
 * them.
 */
package de.elnonix.flex.views.main_app

import de.elnonix.flex.models.CustomDateTime

class HistoryDataUsage(
        var startDate: CustomDateTime,
        var endDate: CustomDateTime,
        var usage: String,
        var totalValue: String)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryDataUsage) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (usage != other.usage) return false
        if (totalValue != other.totalValue) return false

        return true
    }

    override fun hashCode(): Int {
        // All fields are non-null, so no null guards are needed. Each step computes result = 31 *
        // result + the next field's hash, starting from startDate.
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + usage.hashCode()
        result = 31 * result + totalValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryDataUsage(startDate=$startDate, endDate=$endDate, usage=$usage, totalValue=$totalValue)"
    }


}
