package de.elnonix.flex.tracking

/**
 * @constant    Initial     New customer
 * @constant    Active      Existing customer
 * @constant    PendingTermination      Customer with pending termination
 * @constant    Terminated Inactive customer (terminated)
 */
enum class CustomerState (val rawValue: String) {
    Initial("Neukunde"),
    Active("Bestandskunde"),
    PendingTermination ("gekündigter Bestandskunde"),
    Terminated ("inaktiver Bestandskunde");

    companion object
}
