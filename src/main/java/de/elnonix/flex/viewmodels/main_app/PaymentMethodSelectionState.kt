/*
 * Immutable UI state for choosing a payment method: loading flag, last error and offered methods.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.customer.product_services.PaymentMethodProductService

data class PaymentMethodSelectionState(
    val isLoading: Boolean = false,
    val error: Exception? = null,
    val paymentMethods: Set<PaymentMethodProductService> = setOf()
)
