/*
 * Immutable snapshot of PayPal approval status plus the callback that starts approval.
 */
package de.elnonix.flex.compose.components

data class PaypalAccess(
    val isLoading: Boolean,
    val error: Exception?,
    val requestApprovalChallenge: () -> Unit
) {
    fun requestApproval() {
        requestApprovalChallenge.invoke()
    }
}
