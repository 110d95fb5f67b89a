/*
 * Ties each contract-termination status to the string resources and secondary-button flag used to
 * render it. A screen can pick one constant and read its fields rather than branch on the status
 * itself.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.annotation.StringRes
import de.elnonix.funk.R

/**
 * primaryButtonLabelResId defaults to null, and only CONTRACT_NOT_TERMINATED sets it, so the other
 * three states have no primary label. isSecondaryButtonEnabled defaults to true unless a constant
 * overrides it.
 */
enum class ContractTerminationState(
    @StringRes val headlineResId: Int,
    val isSecondaryButtonEnabled: Boolean = true,
    @StringRes val primaryButtonLabelResId: Int? = null,
    @StringRes val secondaryButtonLabelResId: Int,
    @StringRes val sublineResId: Int,
    @StringRes val titleResId: Int
) {
    CONTRACT_NOT_TERMINATED(
        R.string.selfcare_delete_account_contract_not_terminated_headline,
        primaryButtonLabelResId = R.string.selfcare_delete_account_contract_not_terminated_primary_button_label,
        secondaryButtonLabelResId = R.string.selfcare_delete_account_contract_not_terminated_secondary_button_label,
        sublineResId = R.string.selfcare_delete_account_contract_not_terminated_subline,
        titleResId = R.string.selfcare_delete_account_contract_not_terminated_title
    ),
    /**
     * PENDING, TERMINATED and UNAVAILABLE share the same headline, title, subline and secondary
     * label. They differ only in isSecondaryButtonEnabled: it is false for PENDING and UNAVAILABLE
     * and stays true for TERMINATED.
     */
    CONTRACT_TERMINATION_PENDING(
        R.string.selfcare_delete_account_contract_terminated_headline,
        isSecondaryButtonEnabled = false,
        secondaryButtonLabelResId = R.string.selfcare_delete_account_contract_terminated_primary_button_label,
        sublineResId = R.string.selfcare_delete_account_contract_terminated_subline,
        titleResId = R.string.selfcare_delete_account_contract_terminated_title
    ),
    CONTRACT_TERMINATED(
        R.string.selfcare_delete_account_contract_terminated_headline,
        secondaryButtonLabelResId = R.string.selfcare_delete_account_contract_terminated_primary_button_label,
        sublineResId = R.string.selfcare_delete_account_contract_terminated_subline,
        titleResId = R.string.selfcare_delete_account_contract_terminated_title
    ),
    UNAVAILABLE(
        R.string.selfcare_delete_account_contract_terminated_headline,
        isSecondaryButtonEnabled = false,
        secondaryButtonLabelResId = R.string.selfcare_delete_account_contract_terminated_primary_button_label,
        sublineResId = R.string.selfcare_delete_account_contract_terminated_subline,
        titleResId = R.string.selfcare_delete_account_contract_terminated_title
    )
}
