/*
 * Customer record whose Id defaults to a fresh random UUID, with display strings derived from
 * details and address.
 */
package de.elnonix.flex.models.customer

import java.util.UUID
import kotlin.jvm.JvmInline

data class Customer internal constructor(
    val id: Id = Id(),
    val details: CustomerDetails? = null,
    val address: Address? = null,
    val isIdentified: Boolean = false,
    val hasMarketingConsent: Boolean = false,
    val customerProductReferences: List<CustomerProductReference> = listOf()
) {
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    val fullName: String?
        get() = this@Customer.details?.let { details ->
            "${details.firstName} ${details.lastName}"
        }

    /**
     * Null unless both details and address exist, else name, newline, single-line address, e.g. "A
     * B\nMain 5, 12345 Town".
     */
    val displayAddress: String?
        get() {
            val fullName = fullName

            if (fullName != null && address != null) {
                return "$fullName\n${address.toFormattedString()}"
            }

            return null
        }

    /**
     * Here displayAddress is non-null; the birth date line is added only if formatMedium gives
     * non-null.
     */
    val addressLines: String?
        get () {
            if (details == null || address == null) return null

            return listOfNotNull(
                displayAddress,
                details.birthDate.formatMedium()
            ).joinToString(separator = "\n")
        }
}
