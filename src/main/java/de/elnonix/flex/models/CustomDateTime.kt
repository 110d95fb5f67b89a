/*
 * Wraps a ZonedDateTime, normally in UTC, and keeps a copy shifted to the device zone. All
 * formatting and epoch conversion use that copy, while comparisons use the stored value. Values
 * are built only through the companion factories, which parse ISO strings, take epoch millis, or
 * start a LocalDate at midnight UTC.
 */
package de.elnonix.flex.models

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle

@Suppress("DataClassPrivateConstructor", "unused")
data class CustomDateTime private constructor(private val dateTime: ZonedDateTime) : Comparable<CustomDateTime> {

    /**
     * Only the zone changes and the instant stays the same, so toEpochMillis matches the stored
     * instant.
     */
    private val localDateTime: ZonedDateTime = dateTime.withZoneSameInstant(ZoneId.systemDefault())

    fun formatLocalizedDateTime(): String {
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.MEDIUM)
        return formatSafely(formatter)
    }

    fun formatMedium(): String {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        return formatSafely(formatter)
    }

    /**
     * Each call takes a fresh UTC now(), so results change over time.
     */
    fun isInFuture() = this > now()
    fun isInPast() = this < now()
    fun toEpochMillis(): Long = localDateTime.toInstant().toEpochMilli()

    /**
     * ZonedDateTime ordering compares the instant first, then local time and zone, so the same
     * instant in two zones is not equal.
     */
    override fun compareTo(other: CustomDateTime): Int = dateTime.compareTo(other.dateTime)

    private fun formatSafely(formatter: DateTimeFormatter): String {
        return try {
            localDateTime.format(formatter)
        } catch (e: DateTimeParseException) {
            localDateTime.toString()
        }
    }

    companion object {
        fun now() = CustomDateTime(ZonedDateTime.now(utcZone))
        private val utcZone: ZoneId = ZoneId.of("UTC")

        fun fromEpochMillis(epochMillis: Long) = CustomDateTime(ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), utcZone))

        /**
         * ISO_DATE_TIME needs an offset or zone in the string; without one, parsing throws.
         */
        fun parse(dateTimeString: String): CustomDateTime = CustomDateTime(ZonedDateTime.parse(dateTimeString, DateTimeFormatter.ISO_DATE_TIME))

        /**
         * Midnight UTC can show as the previous day in zones west of UTC, for example 19:00 at
         * UTC-5.
         */
        fun fromDate(date: LocalDate) = CustomDateTime(date.atStartOfDay(utcZone))
    }
}
