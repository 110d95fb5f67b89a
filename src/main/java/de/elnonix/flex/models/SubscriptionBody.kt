/*
 * Gson-serialized request body listing subscriptions to activate and to deactivate, each
 * defaulting to an empty list.
 */
package de.elnonix.flex.models

import com.google.gson.annotations.SerializedName

data class SubscriptionBody(
    @SerializedName("activate")
    private val activate: List<Subscription> = listOf(),

    @SerializedName("deactivate")
    private val deactivate: List<Subscription> = listOf()
)
