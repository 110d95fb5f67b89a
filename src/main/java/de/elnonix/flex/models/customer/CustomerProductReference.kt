package de.elnonix.flex.models.customer

import de.elnonix.flex.models.CustomDateTime

data class CustomerProductReference(
    override val id: CustomerProduct.Id,
    override val productID: Product.Id,
    val customLabel: String?,
    val state: CustomerProductState,
    val createdDate: CustomDateTime,
    val lineActivationState: LineActivationState,
) : CustomerProductIdentifiable, Comparable<CustomerProductReference> {

    // True when finished; otherwise, with an order fee, while not yet ordered, and without one, while the line activation has not started.
    val isCompleted
        get() = state == CustomerProductState.FINISHED || when (product.policy.orderFeeId) {
            null -> lineActivationState == LineActivationState.NOT_STARTED
            else -> !state.hasBeenOrdered
        }

    /**
     * Orders by creation date alone, oldest first, so two references with equal dates compare as 0
     * even when their ids differ, unlike equals.
     */
    override fun compareTo(other: CustomerProductReference): Int {
        return createdDate.compareTo(other.createdDate)
    }

    /**
     * Constant names must match incoming strings exactly, or toLineActivationState falls back to
     * NOT_STARTED.
     */
    enum class LineActivationState { FINISHED, NOT_STARTED, STARTED }
}
