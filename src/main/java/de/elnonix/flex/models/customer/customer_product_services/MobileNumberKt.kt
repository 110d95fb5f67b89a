/*
 * Converts raw strings into MobileNumberState and MNPContractType values.
 */
package de.elnonix.flex.models.customer.customer_product_services

/**
 * Matches the state string, not the enum name, case-sensitively; other input, e.g.
 * "MNP_READY_FOR_MNP_ORDER" instead of "READY_FOR_MNP_ORDER", falls back to READY.
 */
fun String.toMobileNumberState(): MobileNumberState = when (this) {
    MobileNumberState.READY.state -> MobileNumberState.READY
    MobileNumberState.TERMINATED.state -> MobileNumberState.TERMINATED
    MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_CONTRACT.state -> MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_CONTRACT
    MobileNumberState.MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER.state -> MobileNumberState.MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER
    MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_PROVIDER.state -> MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_PROVIDER
    MobileNumberState.MNP_READY_FOR_MNP_ORDER.state -> MobileNumberState.MNP_READY_FOR_MNP_ORDER
    MobileNumberState.MNP_READY_FOR_MNP_PORTING.state -> MobileNumberState.MNP_READY_FOR_MNP_PORTING
    MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS.state -> MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS
    else -> MobileNumberState.READY
}

/**
 * Delegates entirely to MNPContractType.fromTypeName; a null result passes through unchanged.
 */
fun String.toContractType(): MNPContractType? =
    MNPContractType.fromTypeName(this)
