/*
 * Holds a price as its decimal string, converting it to a number on demand and formatting it as
 * German currency.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize
import java.text.NumberFormat
import java.util.Locale

@Parcelize
@StabilityInferred(parameters = 0)
data class Price(
    val value: String
) : Parcelable {
    /**
     * Throws NumberFormatException when value isn't numeric.
     */
    val amountValue
        get() = value.toDouble()

    /**
     * Parses the value as a Float and formats it for the German locale. Non-numeric text is
     * returned as given.
     */
    fun formatCurrency(): String = try {
        NumberFormat.getCurrencyInstance(Locale.GERMANY).format(value.toFloat())
    } catch (e: NumberFormatException) {
        value
    }

    companion object {
        private val ZERO = Price("0")
    }
}
