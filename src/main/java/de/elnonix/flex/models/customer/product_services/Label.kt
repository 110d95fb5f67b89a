/*
 * Parcelable inline wrapper for a label string whose companion fixes two predefined labels.
 */
package de.elnonix.flex.models.customer.product_services

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.jvm.JvmInline

@JvmInline
@Parcelize
public value class Label(public val `value`: String) : Parcelable {

    // Whether this label is one of the predefined labels.
    public fun isKnown(): Boolean = labels.contains(this)

    public companion object {
        public val pauseLabel: Label

        public val secondLabel: Label

        private val labels: Set<Label>

        // The set is built last because it reads both labels, which must already be assigned.
        init {
            pauseLabel = Label("Pause")
            secondLabel = Label("Netzsperre")
            labels = setOf(pauseLabel, secondLabel)
        }
    }
}
