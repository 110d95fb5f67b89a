/*
 * Holds Adjust SDK settings that Gson fills from JSON keys named by each @SerializedName.
 * AdjustTracker reads appToken and the first five appSecret entries to build its AdjustConfig.
 * Equality, hashing and the text form are all based on the values of the four properties.
 */
package de.elnonix.flex.tracking

import com.google.gson.annotations.SerializedName

class AdjustConfigurations {
    @SerializedName("appToken")
    lateinit var appToken: String

    @SerializedName("appSecret")
    lateinit var appSecret: List<Long>

    @SerializedName("trackingTokenNames")
    lateinit var trackingTokenNames: List<String>

    @SerializedName("trackingTokens")
    lateinit var trackingTokens: List<String>

    /**
     * Compares the four properties in order. Reading a lateinit property that was never set throws
     * UninitializedPropertyAccessException rather than returning false, for example when its key
     * was missing from the JSON.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdjustConfigurations) return false
        if (appToken != other.appToken) return false
        if (appSecret != other.appSecret) return false
        if (trackingTokenNames != other.trackingTokenNames) return false
        if (trackingTokens != other.trackingTokens) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appToken.hashCode()
        result = 31 * result + appSecret.hashCode()
        result = 31 * result + trackingTokenNames.hashCode()
        result = 31 * result + trackingTokens.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdjustConfigurations(appToken=$appToken, appSecret=$appSecret, trackingTokenNames=$trackingTokenNames, trackingTokens=$trackingTokens)"
    }
}
