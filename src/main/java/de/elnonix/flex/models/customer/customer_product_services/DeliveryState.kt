/*
 * Lists delivery states with their text codes and tells which states are final.
 */
package de.elnonix.flex.models.customer.customer_product_services

enum class DeliveryState(var state: String) {
    CANCELLED("CANCELLED"),
    PREPARING("PREPARING"),
    SENT("SENT"),
    DELIVERED("DELIVERY_COMPLETED"),
    FAILED("FAILED"),
    RETURNED("RETURNED"),
    UNKNOWN("UNKNOWN");

    val isFinished: Boolean
        get() = finishedStates.contains(this)

    companion object {
        // This getter builds a new set on each call; PREPARING, SENT and UNKNOWN are not finished.
        private val finishedStates: Set<DeliveryState>
            get() = setOf(CANCELLED, DELIVERED, FAILED, RETURNED)
    }
}
