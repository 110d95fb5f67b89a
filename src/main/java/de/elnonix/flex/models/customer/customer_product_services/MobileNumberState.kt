/*
 * Lists mobile number states, each with the string toMobileNumberState parses, plus two derived
 * flags.
 */
package de.elnonix.flex.models.customer.customer_product_services

enum class MobileNumberState(val state: String) {
    READY("READY"),
    TERMINATED("TERMINATED"),
    MNP_INCOMPLETE_LACKS_OTHER_CONTRACT("INCOMPLETE_LACKS_OTHER_CONTRACT"),
    MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER("INCOMPLETE_LACKS_CONTRACT_HOLDER"),
    MNP_INCOMPLETE_LACKS_OTHER_PROVIDER("INCOMPLETE_LACKS_OTHER_PROVIDER"),
    MNP_READY_FOR_MNP_ORDER("READY_FOR_MNP_ORDER"),
    MNP_READY_FOR_MNP_PORTING("READY_FOR_MNP_PORTING"),
    MNP_MNP_PORTING_IN_PROGRESS("MNP_PORTING_IN_PROGRESS");

    companion object {
        /**
         * Porting-still-needed states; MNP_READY_FOR_MNP_PORTING and MNP_MNP_PORTING_IN_PROGRESS
         * are left out, so isMNPNeeded is false for them.
         */
        private val mnpNeededStates = setOf(
            MNP_INCOMPLETE_LACKS_OTHER_CONTRACT,
            MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER,
            MNP_INCOMPLETE_LACKS_OTHER_PROVIDER,
            MNP_READY_FOR_MNP_ORDER
        )
    }

    val isMNPNeeded: Boolean get() =
        this in mnpNeededStates

    /**
     * True for MNP_READY_FOR_MNP_ORDER alone.
     */
    val isReady: Boolean get() =
        this == MNP_READY_FOR_MNP_ORDER
}
