package de.elnonix.flex.models.customer

import de.elnonix.flex.models.CustomDateTime

/**
 * Contains information about the start and the end of the term of a product and when the next
 * deadline for termination is.
 *
 * @param startOfTerm Date and time when the product started.
 * @param endOfTerm Date and time when the product will end.
 * @param nextTermination Most upcoming date and time when termination of the product will be valid.
 * @param lastTermination Date and time of last possible termination of the product.
 */
data class TermInformation(
    private val startOfTerm: CustomDateTime? = null,
    private val endOfTerm: CustomDateTime? = null,
    val nextTermination: CustomDateTime? = null,
    private val lastTermination: CustomDateTime? = null,
) {

    /**
     * A product is considered not terminated only when both the end of the current term and the
     * last termination are known and neither of them is in the future.
     * This flag will become true when a product is terminated.
     */
    val isTerminated: Boolean
        get() = endOfTerm?.isInFuture() != false || lastTermination?.isInFuture() != false
}
