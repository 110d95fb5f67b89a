/*
 * Data holder for a VLAN ID, username and password, all private, plus a private default instance.
 */
package de.elnonix.flex.models.customer

data class ConnectionDetails(
    private val vlanID: Int,
    private val username: String,
    private val password: String
) {
    companion object {
        private val DEFAULT = ConnectionDetails(7, "examplenet", "PASSWORD_PLACEHOLDER")
    }
}
