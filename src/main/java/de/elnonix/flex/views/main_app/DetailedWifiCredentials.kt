/*
 * Holds five mutable, nullable Wi-Fi credential values and gives them value semantics: equals,
 * hashCode and toString all cover the same fields, so two instances with matching fields compare
 * equal and hash alike.
 */
package de.elnonix.flex.views.main_app

import de.elnonix.flex.models.router.WifiType

class DetailedWifiCredentials {

    var type: WifiType? = null
    var qrCode: String? = null
    var ssid: String? = null
    var key: String? = null
    var password: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailedWifiCredentials) return false

        if (type != other.type) return false
        if (qrCode != other.qrCode) return false
        if (ssid != other.ssid) return false
        if (key != other.key) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash. Every field is a var, so changing one after the object
        // is stored in a hashed collection changes its hash.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        result = 31 * result + (ssid?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailedWifiCredentials(type=$type, qrCode=$qrCode, ssid=$ssid, key=$key, password=$password)"
    }

}
