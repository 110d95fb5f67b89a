/*
 * Lists the fields of a porting info form, each paired with the string resource ID of its label;
 * iterating the entries yields them in declaration order.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.annotation.StringRes
import de.elnonix.funk.R

/**
 * label holds a resource ID, not text, so it must be resolved before display.
 */
enum class Fields(@StringRes val label: Int) {
    Firstname(R.string.settings_mnp_porting_info_form_firstname),
    Lastname(R.string.settings_mnp_porting_info_form_lastname),
    Birthdate(R.string.settings_mnp_porting_info_form_birthdate),
    ProviderName(R.string.settings_mnp_porting_info_form_provider_name),
    ProviderId(R.string.settings_mnp_porting_info_form_provider_id),
    TerminationDate(R.string.settings_mnp_porting_info_form_termination_date),
    PortingValidPeriod(R.string.settings_mnp_porting_info_form_porting_validity_period)
}
