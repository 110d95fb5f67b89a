/*
 * A chosen phone number is either a ported number with a verification flag, false by default, or a
 * pool number.
 */
package de.elnonix.flex.models.app

import com.google.gson.annotations.SerializedName
import de.elnonix.flex.models.PhoneNumber

/**
 * Gson skips the transient base field and serializes each subclass's own overriding field instead.
 */
sealed class PickedNumber(
    @Transient
    @SerializedName(value = PHONE_NUMBER)
    open val phoneNumber: PhoneNumber,
) {
    data class PickedMNPNumber(
        override val phoneNumber: PhoneNumber,
        @SerializedName(value = IS_VERIFIED)
        val isVerified: Boolean = false,
    ) :
        PickedNumber(phoneNumber)

    data class PickedPoolNumber(override val phoneNumber: PhoneNumber) :
        PickedNumber(phoneNumber)

    companion object {
        const val PHONE_NUMBER = "phoneNumber"
        const val IS_VERIFIED = "isVerified"
    }
}
