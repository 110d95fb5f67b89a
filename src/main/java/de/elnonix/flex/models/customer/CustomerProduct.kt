/*
 * Holds a customer's product with its state, dates and line flags; its product is looked up from
 * productID through the shared interface.
 */
package de.elnonix.flex.models.customer

import android.os.Parcelable
import de.elnonix.flex.models.CustomDateTime
import kotlinx.android.parcel.Parcelize
import java.util.UUID
import kotlin.jvm.JvmInline

data class CustomerProduct(
    override val id: Id = Id(),
    val state: CustomerProductState,
    override val productID: Product.Id,
    val customLabel: String?,
    val startDate: CustomDateTime,
    val endDate: CustomDateTime?,
    val hasBarredLine: Boolean,
    val remainingPause: Int,
    val terminationMode: TerminationMode?,
    val activationState: LineActivationState? = null
) : CustomerProductIdentifiable {

    /**
     * Each Id() built without a value gets a new random UUID string.
     */
    @Parcelize
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString()) : Parcelable
}
