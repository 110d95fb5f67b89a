/*
 * Models an appointment service as a typed id and a label, with value semantics: two instances are
 * equal, hash alike and print alike when both fields match. The Id wrapper keeps service ids apart
 * from plain strings in signatures while it stays a String at runtime.
 */
package de.elnonix.flex.models.customer.product_services

import kotlin.jvm.JvmInline

public class AppointmentProductService {
    public val id: Id

    private val label: String

    public constructor(id: Id, label: String) {
        this.id = id
        this.label = label
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentProductService) return false

        // Id equality compares the wrapped strings, so Id("120") built anywhere matches the
        // companion's instance.
        if (this.id != other.id) return false
        if (this.label != other.label) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.label.hashCode()
        return result
    }

    public override fun toString(): String =
        "AppointmentProductService(id=${this.id}, label=${this.label})"

    @JvmInline
    public value class Id constructor(public val `value`: String)

    public companion object {
        private val technicianAppointment: AppointmentProductService =
            AppointmentProductService(id = Id("120"), label = "Technician Appointment")
    }
}
