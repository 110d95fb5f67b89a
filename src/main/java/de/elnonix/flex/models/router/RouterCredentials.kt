/*
 * Parcelable holder for a router's wifi credential list, user and password, with Gson names fixed
 * by SerializedName; all fields are private and optional.
 */
package de.elnonix.flex.models.router

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RouterCredentials(
	@SerializedName("wifiCredentials")
	private var wifiCredentials: List<WifiCredentials>? = null,
	@SerializedName("routerUser")
    private var routerUser: String? = null,
	@SerializedName("routerPass")
    private var routerPass: String? = null
) : Parcelable
