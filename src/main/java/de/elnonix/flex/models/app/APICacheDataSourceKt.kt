/*
 * Extension functions that turn generated GraphQL enum and fragment types into the app's customer
 * product service models. Time slots map FORENOON to MORNING and AFTERNOON to AFTERNOON. Address
 * and contact fragments are copied field by field into new model instances.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.graphql.fragment.DSLLineAddressFragment
import de.elnonix.flex.graphql.fragment.DSLLineContactFragment
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.models.customer.customer_product_services.InstallationTimeSlot
import de.elnonix.flex.models.customer.customer_product_services.LineAddress
import de.elnonix.flex.models.customer.customer_product_services.LineContact

internal fun AppointmentTimeSlot.toInstallationTimeSlot(): InstallationTimeSlot {
    // Any constant other than FORENOON and AFTERNOON falls into else and becomes WHENEVER, so this
    // mapping never fails for an enum value.
    return when (this) {
        AppointmentTimeSlot.FORENOON -> InstallationTimeSlot.MORNING
        AppointmentTimeSlot.AFTERNOON -> InstallationTimeSlot.AFTERNOON
        else -> InstallationTimeSlot.WHENEVER
    }
}

internal fun TimeSlot.toInstallationTimeSlot(): InstallationTimeSlot {
    // This is the same mapping as for AppointmentTimeSlot, applied to the separate TimeSlot enum.
    return when (this) {
        TimeSlot.FORENOON -> InstallationTimeSlot.MORNING
        TimeSlot.AFTERNOON -> InstallationTimeSlot.AFTERNOON
        else -> InstallationTimeSlot.WHENEVER
    }
}

internal fun DSLLineAddressFragment.toLineAddress(): LineAddress = LineAddress(
    firstName = firstName,
    lastName = lastName,
    street = street,
    houseNumber = houseNumber,
    postalCode = postalCode,
    city = city,
)

internal fun DSLLineContactFragment.toLineContact(): LineContact = LineContact(
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
)
