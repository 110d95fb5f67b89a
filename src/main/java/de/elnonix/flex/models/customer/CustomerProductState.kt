/*
 * Order lifecycle of a customer product; failed payment counts as unfinished but not ordered.
 */
package de.elnonix.flex.models.customer

enum class CustomerProductState {
    CREATED,
    ORDER_PENDING_PAYMENT,
    ORDER_PAYMENT_FAILED,
    ORDERED,
    FINISHED;

    val isUnfinished get() = this != ORDERED && this != FINISHED

    val hasBeenOrdered get() = this == ORDER_PENDING_PAYMENT || this == ORDERED
}
