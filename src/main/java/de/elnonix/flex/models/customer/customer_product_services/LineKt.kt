/*
 * Converts fetched strings and delivery fragments into line state, delivery provider and delivery
 * state models. State strings are wrapped as they are, and unmatched delivery strings become
 * UNKNOWN.
 */
@file:JvmName("LineKt")

package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime

/**
 * Wraps the string, so any state, known or not, is kept as it is.
 */
fun String.toLineState() = LineState(this)

/**
 * Each empty date string becomes null and is never parsed. The deadline is parsed as a date-time,
 * and the two delivery dates as dates only.
 */
fun DeliveryPossibilityFragment.toDeliveryProvider() =
    provider.let {
        DeliveryProvider(
            id = DeliveryProviderID(it),
            providerLabel = providerLabel,
            deadline = deadline
                .takeIf { it.isNotEmpty() }
                ?.let {
                    CustomDateTime.parse(it)
                },
            earliestDeliveryDate = earliestDeliveryDate
                .takeIf { it.isNotEmpty() }
                ?.let { deliveryDate->
                    CustomDate.parse(deliveryDate)
                },
            laterDeliveryDate = laterDeliveryDate
                .takeIf { it.isNotEmpty() }
                ?.let {
                    CustomDate.parse(it)
                }
            )
        }

/**
 * Checks the string against each constant's state value in turn. Any string that matches none of
 * the six gives UNKNOWN instead of an error.
 */
fun String.toDeliveryState(): DeliveryState {
    return when (this) {
        DeliveryState.DELIVERED.state -> DeliveryState.DELIVERED
        DeliveryState.FAILED.state -> DeliveryState.FAILED
        DeliveryState.CANCELLED.state -> DeliveryState.CANCELLED
        DeliveryState.PREPARING.state -> DeliveryState.PREPARING
        DeliveryState.SENT.state -> DeliveryState.SENT
        DeliveryState.RETURNED.state -> DeliveryState.RETURNED
        else -> DeliveryState.UNKNOWN
    }
}
