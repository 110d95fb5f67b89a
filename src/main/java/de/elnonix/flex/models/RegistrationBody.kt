/*
 * JSON request body that Gson serializes under the given field names. It carries a token, a device
 * token and an app identifier.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class RegistrationBody(
    @SerializedName("token") private val token: String,
    @SerializedName("deviceToken") private val deviceToken: String,
    @SerializedName("appIdentifier") private val appIdentifier: String
)
