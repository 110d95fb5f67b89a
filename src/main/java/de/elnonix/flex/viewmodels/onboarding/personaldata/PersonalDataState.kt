/*
 * Immutable screen state for the personal data step; isValid needs non-blank names and a birthday,
 * while error and isLoading track submission.
 */
package de.elnonix.flex.viewmodels.onboarding.personaldata

import de.elnonix.flex.models.CustomDate

data class PersonalDataState(
    val firstName: String = "",
    val lastName: String = "",
    val birthday: CustomDate? = null,
    val error: Exception? = null,
    val isLoading: Boolean = false
) {
    val isValid: Boolean
        get() = firstName.isNotBlank() && lastName.isNotBlank() && birthday != null
}
