/*
 * Wraps a LocalDate behind a private constructor, so instances come only from the companion
 * factories or from other instances. Ordering delegates to LocalDate, and conversion to
 * CustomDateTime yields midnight UTC of the same day.
 */
package de.elnonix.flex.models

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

@Suppress("DataClassPrivateConstructor", "unused")
data class CustomDate private constructor(private val date: LocalDate) : Comparable<CustomDate> {
    fun formatIso(): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
    /**
     * Uses the default locale, so the output text varies by device.
     */
    fun formatMedium(): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

    val monthValue: Int get() = date.monthValue
    val year: Int get() = date.year
    val dayOfMonth: Int get() = date.dayOfMonth

    override fun compareTo(other: CustomDate): Int = date.compareTo(other.date)

    fun minusYears(amountToSubtract: Long): CustomDate = CustomDate(date.minusYears(amountToSubtract))
    fun toCustomDateTime(): CustomDateTime = CustomDateTime.fromDate(date)

    companion object {
        // LocalDate.of throws DateTimeException for impossible values, such as month 13 or day 31
        // of April.
        fun ofYearMonthDay(year: Int, monthOfYear: Int, dayOfMonth: Int) = CustomDate(LocalDate.of(year, monthOfYear, dayOfMonth))
        fun today() = CustomDate(LocalDate.now())
        // Requires the yyyy-MM-dd shape; any other input makes LocalDate.parse throw
        // DateTimeParseException.
        fun parse(dateString: String): CustomDate = CustomDate(LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.GERMANY)))

        private val MIN = CustomDate(LocalDate.MIN)
        private val MAX = CustomDate(LocalDate.MAX)
    }
}
