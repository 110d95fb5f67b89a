package de.elnonix.flex.models.customer

// "TERMINATED" maps to FINISHED, any other unknown name to CREATED.
fun String.toCustomerProductState() = CustomerProductState.values().firstOrNull {
    it.name == this
} ?: if (this == "TERMINATED") CustomerProductState.FINISHED else CustomerProductState.CREATED

/**
 * Matching is by exact constant name, so an unknown or differently cased name becomes NOT_STARTED.
 */
fun String.toLineActivationState() = CustomerProductReference.LineActivationState.values().firstOrNull {
    it.name == this
} ?: CustomerProductReference.LineActivationState.NOT_STARTED
