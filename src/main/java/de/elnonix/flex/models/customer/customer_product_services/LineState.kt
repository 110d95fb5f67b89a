/*
 * Wraps a line state string and names four known states through read-only companion getters.
 */
package de.elnonix.flex.models.customer.customer_product_services

/**
 * Equality follows the wrapped string, so LineState("READY") equals LineState.ready, and any other
 * string is still a valid state.
 */
@JvmInline
value class LineState(val value: String) {
    companion object {
        private val READY = LineState("READY")
        private val ACTIVATION_IN_PROGRESS = LineState("ACTIVATION_IN_PROGRESS")
        private val ACTIVATION_FAILED = LineState("ACTIVATION_FAILED")
        private val FINISHED = LineState("FINISHED")

        val ready get() = READY
        val activationInProgress get() = ACTIVATION_IN_PROGRESS
        val activationFailed get() = ACTIVATION_FAILED
        val finished get() = FINISHED
    }
}
