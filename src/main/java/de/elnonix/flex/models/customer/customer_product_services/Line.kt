/*
 * Holds one line's id, state, type, Iccid and lifecycle timestamps; createdDate is always set,
 * while the other dates stay null until known.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import java.util.UUID

data class Line(
    val id: Id,
    val state: LineState,
    val type: LineType,
    val iccid: Iccid?,
    val shouldBeDelivered: Boolean?,
    val createdDate: CustomDateTime,
    val orderDate: CustomDateTime?,
    val activationDate: CustomDateTime?,
    val confirmedActivationDate: CustomDate?,
    val endDate: CustomDateTime?
) {
    val hasActivationDate get() = activationDate != null
    val hasOrderDate get() = orderDate != null

    /**
     * Id() with no argument draws a fresh random UUID on each call; pass a value to keep an
     * existing id.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())
}
