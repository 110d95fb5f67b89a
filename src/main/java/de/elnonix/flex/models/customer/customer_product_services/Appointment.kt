package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.product_services.AppointmentProductService
import kotlin.jvm.JvmInline

/**
 * A technician appointment booked for a line, with the day and time slot it is set for.
 */
data class Appointment(
    val id: Id,
    val productServiceId: AppointmentProductService.Id,
    val booked: CustomDateTime,
    val ends: CustomDateTime?,
    val confirmation: Confirmation,
    val date: CustomDate,
    val timeSlot: InstallationTimeSlot
) {
    @JvmInline
    value class Id(val value: String)

    enum class Confirmation {
        PENDING,
        CONFIRMED,
        REJECTED;

        companion object {
            /** No answer yet is PENDING. */
            fun fromConfirmed(confirmed: Boolean?) = when (confirmed) {
                true -> CONFIRMED
                false -> REJECTED
                null -> PENDING
            }
        }
    }
}
