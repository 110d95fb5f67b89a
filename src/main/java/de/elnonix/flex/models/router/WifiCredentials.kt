/*
 * Parcelable record of one wifi network's ssid, key, key map, type, enabled flag and QR code, with
 * JSON names set by SerializedName. Every field may be null, and enabled defaults to false.
 */
package de.elnonix.flex.models.router

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WifiCredentials(
	@SerializedName("ssid")
	private var ssid: String? = null,
	@SerializedName("key")
    private var key: String? = null,
	@SerializedName("keyMap")
	private var keyMap: Map<String, String>? = null,
	@SerializedName("type")
    private var type: WifiType? = null,
	@SerializedName("enabled")
    private var enabled: Boolean? = false,
	@SerializedName("qrCode")
    private var qrCode: String? = null
) : Parcelable
