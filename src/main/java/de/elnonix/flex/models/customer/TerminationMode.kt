package de.elnonix.flex.models.customer

/**
 * Describes who canceled the contract or through which channel.
 *
 * @param value String representation to differentiate between different instances of this class.
 */
data class TerminationMode(private val value: String) {
    /**
     * Equality compares value, so a mode built from the same string equals these presets.
     */
    companion object {
        val byCustomerRevoke = TerminationMode("byCustomerRevoke")
        val byCustomer = TerminationMode("byCustomer")
        val byMnpExport = TerminationMode("byMNPExport")
        val byProvider = TerminationMode("byProvider")
    }
}
