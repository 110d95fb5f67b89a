/*
 * Holds the postal-code lookup state, where a code counts as valid only at exactly five
 * characters, so "1234" is not.
 */
package de.elnonix.flex.viewmodels.onboarding.address

data class AddressCityState(
    val postalCode: String = "",
    val cities: List<String> = listOf(),
    val isLoading: Boolean = false,
    val error: Exception? = null,
) {
    val isPostalCodeValid: Boolean
        get() = postalCode.length == 5

    /**
     * True only for a valid code that has no load running, no error and no cities yet.
     */
    val isIdle: Boolean
        get() = isPostalCodeValid &&
                !isLoading &&
                error == null &&
                cities.isEmpty()
}
