/*
 * Gson-mapped pair of identifier and parameter, where only parameter can be read from outside the
 * class.
 */
package de.elnonix.flex.models

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("identifier")
    private val identifier: String,

    @SerializedName("parameter")
    val parameter: String
) {
    companion object Extensions
}
