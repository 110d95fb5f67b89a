/*
 * Wraps a raw phone number string and derives German international digits from it for display and
 * for equality.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class PhoneNumber(val value: String) : Parcelable {
    val formatted: String
        get() {
            // Values containing letters are returned unchanged and are never normalized.
            if (value.any { it.isLetter() }) return value

            val intNumber = internationalNumber
            // Splits the number into groups of three, three and the rest, so "030 1234" becomes
            // "+49 301 234".
            return if (intNumber.length > 6) {
                "${intNumber.substring(
                    0,
                    3
                )} ${intNumber.substring(3, 6)} ${intNumber.substring(6)}"
            } else {
                "${intNumber.substring(0, 3)} ${intNumber.substring(3)}"
            }
        }

    val normalizedDigits: String
        get() = value.replace(Regex("\\D*"), "")
            .replace(Regex("^((0049)|(0)|(00))"), "49").let {
                if (!it.startsWith("49")) {
                    "49$it"
                } else {
                    it
                }
            }

    val internationalNumber: String
        get() = "+$normalizedDigits"

    /**
     * Compares normalized digits, so "0301234" equals "+49301234", and hashCode matches this.
     */
    override fun equals(other: Any?): Boolean = other is PhoneNumber
            && normalizedDigits == other.normalizedDigits

    override fun hashCode(): Int = normalizedDigits.hashCode()
}
